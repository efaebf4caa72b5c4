package com.game.vivo;

/**
 * Begins with APPLICATION_ID from BuildConfig, so keep the two in step.
 */
public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN="com.gzhy.jjslqsly.vivo.openadsdk.permission.TT_PANGOLIN";
    }
}
