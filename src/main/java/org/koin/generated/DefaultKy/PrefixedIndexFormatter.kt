/*
 * Joins prefix and index with a hyphen: prefix "row", index 3 gives "row-3".
 */
package org.koin.generated.DefaultKy

/**
 * Форматирует index как "prefix-index".
 */
internal class PrefixedIndexFormatter(
  private val prefix: String,
) : Function1<Int, String> {
  override fun invoke(index: Int): String = this.prefix + "-" + index
}
