// Stand-in for Matisse's GlideEngine (com.matisse): the system picker shows its own thumbnails, so this engine
// only names the choice the callers make.
package com.matisse.engine.impl;

public class GlideEngine {
}
