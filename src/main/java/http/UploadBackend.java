package http;

import com.google.firebase.encoders.DataEncoder;

/**
 * Where uploads are sent from: the encoder of request bodies and the read timeout in ms.
 */
public final class UploadBackend {
    public final DataEncoder encoder;
    public final int readTimeout;

    public UploadBackend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
