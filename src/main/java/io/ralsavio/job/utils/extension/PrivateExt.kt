package io.ralsavio.job.utils.extension

import kotlin.reflect.full.declaredMemberFunctions
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

/** Accedemos a la función privada y la invocamos.*/
inline fun <reified T> T.callPrivateFunc(name: String, vararg args: Any?): Any? =
  T::class
    .declaredMemberFunctions
    .firstOrNull { it.name == name }
    ?.apply { isAccessible = true }
    ?.call(this, *args)

/** Accedemos a la propiedad privada, solo obtenemos el valor. Se necesita proveer el tipo en el compilador*/
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any, R> T.getPrivateProperty(name: String): R? =
  T::class
    .memberProperties
    .firstOrNull { it.name == name }
    ?.apply { isAccessible = true }
    ?.get(this) as? R
