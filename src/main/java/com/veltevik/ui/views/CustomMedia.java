package com.veltevik.ui.views;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Holder of the media engine the app's video player uses.
 */
public class CustomMedia {

    /**
     * The engine chosen by name in MyJzvdStd.setMediaInterface; ijkplayer can't be had, so it plays
     * through JiaoZi's own android.media.MediaPlayer engine.
     */
    public static class JZMediaIjk extends JZMediaSystem {

        public JZMediaIjk(Jzvd jzvd) {
            super(jzvd);
        }
    }
}
