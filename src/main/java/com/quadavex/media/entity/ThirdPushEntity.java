/*
 * Holds a push message from a vendor channel: its title and an extras object naming which article
 * to open.
 */
package com.quadavex.media.entity;

import java.io.Serializable;

/**
 * Vendor-channel push message: title and the extras naming the content to open.
 */
public class ThirdPushEntity implements Serializable {

    /**
     * The field names are kept as n_title and n_extras, so any mapper that fills them by name must
     * use those keys.
     */
    private String n_title;
    private NExtrasBean n_extras;

    public String getN_title() {
        return n_title;
    }

    public NExtrasBean getN_extras() {
        return n_extras;
    }

    /**
     * The nested class must be Serializable too. Otherwise serializing the outer message would
     * fail with NotSerializableException.
     */
    public static class NExtrasBean implements Serializable {

        /**
         * The content model id and article id are ints that read 0 when absent, so a caller cannot
         * tell "missing" from id 0.
         */
        private int contentModelId;
        private int articleId;
        private String coverPicture;
        private String articleUrl;

        public int getContentModelId() {
            return contentModelId;
        }

        public int getArticleId() {
            return articleId;
        }

        public String getCoverPicture() {
            return coverPicture;
        }

        public String getArticleUrl() {
            return articleUrl;
        }
    }
}
