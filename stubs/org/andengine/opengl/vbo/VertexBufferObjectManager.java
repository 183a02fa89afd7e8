/* Stand-in for AndEngine: nothing is drawn. */
package org.andengine.opengl.vbo;

/**
 * Empty, unlike AndEngine's, which tracks buffers.
 */
public class VertexBufferObjectManager {
}
