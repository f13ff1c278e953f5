// Stand-in for PictureSelector 2.x's PictureConfig (com.luck.picture.lib.config), written for this project.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Media kinds, as PictureMimeType.pictureToVideo answers them. */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** The request code of a gallery or camera opened with forResult. */
    public static final int CHOOSE_REQUEST = 188;

    /** The result intent's extra holding the chosen LocalMedia list. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
