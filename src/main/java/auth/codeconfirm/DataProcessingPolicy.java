/*
 * Stateless external action: all instances are equal and share one constant hash, and toString
 * reports a fixed policy address.
 */
package auth.codeconfirm;

public final class DataProcessingPolicy extends ExternalAction {
  @Override
  public final boolean equals(Object other) {
    return this == other || (other instanceof DataProcessingPolicy);
  }

  @Override
  public final int hashCode() {
    return -1974137969;
  }

  @Override
  public final String toString() {
    return
                    "DataProcessingPolicy(url=https://yandex.ru/legal/smartcaptcha_notice/ru/)";
  }
}
