package org.koin.generated.DefaultKy

/**
 * Accepts any value and ignores it, for callers that require a consumer but need no action.
 */
public object NoOpConsumer : (Any) -> Unit {
  override fun invoke(value: Any) {
  }
}
