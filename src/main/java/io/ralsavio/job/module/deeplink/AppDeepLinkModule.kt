/*
 * Declares an empty class with no members, state or behavior.
 */
package io.ralsavio.job.module.deeplink

class AppDeepLinkModule
