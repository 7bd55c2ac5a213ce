/*
 * Defines a closed set of four message states, each a singleton whose toString gives an upper-case
 * label such as SENT.
 */
package com.fensanix.sdk.model.pojo.message

sealed class MessageStatus {
  object Sending: MessageStatus() {
    override fun toString(): String {
      return "SENDING"
    }
  }
  object Sent: MessageStatus() {
    override fun toString(): String {
      return "SENT"
    }
  }
  object Error: MessageStatus() {
    override fun toString(): String {
      return "ERROR"
    }
  }
  object Delivered: MessageStatus() {
    override fun toString(): String {
      return "DELIVERED"
    }
  }
}
