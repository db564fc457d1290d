// Stand-in for the Umeng social SDK's UMWeb (com.umeng.socialize, not served by any registry
// here): a web link to share, with its title, thumbnail and description.
package com.umeng.socialize.media;

public class UMWeb {
    private final String mUrl;
    private String mTitle;
    private UMImage mThumb;
    private String mDescription;

    public UMWeb(String url) {
        this.mUrl = url;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setThumb(UMImage thumb) {
        this.mThumb = thumb;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }
}
