// Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker, not served by any registry here): the
// picked image, handed back in the result intent; callers read its path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Absolute path of the image file. */
    public String path;
}
