/*
 * Declares an empty subclass of the AndroidX FileProvider that keeps all of its behaviour
 * unchanged.
 */
package com.quarovex

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
