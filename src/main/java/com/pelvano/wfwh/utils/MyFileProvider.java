/*
 * Subclasses FileProvider and adds no behaviour of its own.
 */
package com.pelvano.wfwh.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
