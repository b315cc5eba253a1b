/* Stand-in for the native library NativeImageProcessor that FilteringActivity loads: empty on
 * purpose, since the filters are computed in Java by the ImageFilter stand-in. */
