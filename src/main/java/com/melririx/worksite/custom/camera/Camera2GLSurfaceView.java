/*
 * Renders the camera preview on demand through GL. The constructor creates an ES 2 context with
 * this class as renderer, drawing only when asked. onSurfaceCreated makes an external texture,
 * wraps it in a SurfaceTexture that reports each new frame here, and links the shader program for
 * the current mode. onSurfaceChanged sets the viewport and passes that SurfaceTexture to
 * cameraProxy.openCamera when cameraProxy holds no cameraDevice. Each onFrameAvailable requests a
 * render, and onDrawFrame latches the newest frame and draws it across the view. All GL calls run
 * on the GL thread. The program is fixed at surface creation, so a changed CameraConfig.mode
 * applies only to the next created surface.
 */
package com.melririx.worksite.custom.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import camera.CameraProxy;
import camerautil.CameraConfig;

/**
 * Camera preview drawn through OpenGL ES 2: the camera streams into an external texture, and a
 * fragment shader chosen by CameraConfig.mode draws it (原色, 黑白 or 反色).
 */
public class Camera2GLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer,
        SurfaceTexture.OnFrameAvailableListener {

    /**
     * Positions pass straight through, and each texture coordinate is multiplied by uTexMatrix,
     * the SurfaceTexture transform, which applies the frame's orientation and crop.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTexCoord;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
                    + "}\n";
    /**
     * This is the common start of every fragment shader. The extension line is required to sample
     * a samplerExternalOES, and c holds the camera colour at the pixel. A FRAGMENT_BODY entry
     * closes main.
     */
    private static final String FRAGMENT_HEAD =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform samplerExternalOES uTexture;\n"
                    + "void main() {\n"
                    + "  vec4 c = texture2D(uTexture, vTexCoord);\n";
    /**
     * The array is indexed by mode. Entry 0 copies the colour. Entry 1 writes a weighted grey, so
     * pure red becomes 0.299 on every channel. Entry 2 inverts each channel. Entries 1 and 2 set
     * alpha to 1.
     */
    private static final String[] FRAGMENT_BODY = {
            "  gl_FragColor = c;\n}\n",
            "  float g = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n  gl_FragColor = vec4(g, g, g, 1.0);\n}\n",
            "  gl_FragColor = vec4(1.0 - c.rgb, 1.0);\n}\n"
    };
    /**
     * These four corners drawn as a strip cover clip space from -1 to 1. TEX lists the matching
     * texture corners in the same order, so (0, 0) pairs with the bottom left.
     */
    private static final float[] QUAD = {-1, -1, 1, -1, -1, 1, 1, 1};
    private static final float[] TEX = {0, 0, 1, 0, 0, 1, 1, 1};

    public CameraProxy cameraProxy;
    public SurfaceTexture surfaceTexture;
    public int textureId;
    public int program;
    /**
     * Refilled from the SurfaceTexture on every frame before it is passed as uTexMatrix.
     */
    public final float[] texMatrix = new float[16];
    public FloatBuffer quadBuffer = floatBuffer(QUAD);
    public FloatBuffer texBuffer = floatBuffer(TEX);

    public Camera2GLSurfaceView(Context context) {
        this(context, null);
    }

    public Camera2GLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraProxy = new CameraProxy(context);
        // The version must be set before setRenderer starts the GL thread, and setRenderMode is
        // only allowed after setRenderer.
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Frames are drawn only when requestRender is called, which onFrameAvailable does once per
        // camera frame.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public CameraProxy getCameraProxy() {
        return cameraProxy;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // The SurfaceTexture is created on the GL thread with this context current, so
        // updateTexImage in onDrawFrame updates textureId in the same context.
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        // Out-of-range modes fall back to 0, plain colour, so the array index stays in bounds:
        // mode 3 or -1 both draw unfiltered.
        int mode = CameraConfig.mode >= 0 && CameraConfig.mode < FRAGMENT_BODY.length ? CameraConfig.mode : 0;
        program = createProgram(VERTEX_SHADER, FRAGMENT_HEAD + FRAGMENT_BODY[mode]);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // A new window surface (first show, or back from the background) opens the camera again.
        if (cameraProxy.cameraDevice == null) {
            // onSurfaceCreated always runs before onSurfaceChanged, so surfaceTexture is already
            // set here.
            cameraProxy.openCamera(surfaceTexture);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Latches the newest camera frame into textureId. This must happen on the GL thread, which
        // is why onFrameAvailable only requests a render.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(texMatrix);
        GLES20.glUseProgram(program);
        // The locations are looked up on every frame and depend only on program.
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glEnableVertexAttribArray(position);
        // Each vertex reads two tightly packed floats (stride 0) from the direct buffer, starting
        // at its current position 0.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quadBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texBuffer);
        // The four vertices form two triangles that fill the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // onFrameAvailable may arrive on another thread; requestRender can be called from any
        // thread and wakes the GL thread to run onDrawFrame.
        requestRender();
    }

    private static int createProgram(String vertex, String fragment) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertex));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragment));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // Each float takes four bytes, in native byte order because GL reads the direct buffer's
        // memory as is.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // position(0) rewinds after put, so GL reads from the first value.
        buffer.put(values).position(0);
        return buffer;
    }
}
