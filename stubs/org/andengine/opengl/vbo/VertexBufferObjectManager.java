/* Stand-in for AndEngine, which no registry here serves: holds no buffers, as nothing is drawn. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
