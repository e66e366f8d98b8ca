/*
 * Reads a page number from the text after page= in a view URL. For example, ...?page=3 gives 3,
 * and a URL without page= gives 1. isEndPage compares the current page with the last page.
 */
@file:JvmName("HydraViewKt")

package io.ralsavio.job.data.datasource.network.retrofit.model

const val DEFAULT_PAGE = 1

private const val DELIMITER = "page="

fun HydraView.isEndPage(): Boolean {
  return extractPageNumber(addressId) == extractPageNumber(hydraLast)
}

fun extractPageNumber(pageUrl: String?): Int? {
  return pageUrl?.substringAfter(DELIMITER, missingDelimiterValue = DEFAULT_PAGE.toString())
      ?.toInt()
}
