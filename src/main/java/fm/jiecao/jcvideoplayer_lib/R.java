package fm.jiecao.jcvideoplayer_lib;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int video_control_view = 0x7f0b01f1;
        public static final int activity_fullscreen = 0x7f0b004b;
    }

    public static final class id {
        private id() {
        }

        public static final int fullscreen = 0x7f0801f9;
        public static final int cover = 0x7f080138;
        public static final int thumb = 0x7f0805d4;
        public static final int start = 0x7f0805a9;
        public static final int loading = 0x7f080382;
        public static final int back = 0x7f080094;
        public static final int title = 0x7f0805d9;
        public static final int jcvideoplayer = 0x7f0802f0;
        public static final int current = 0x7f08013c;
        public static final int bottom_control = 0x7f0800a8;
        public static final int total = 0x7f0805ed;
        public static final int parentview = 0x7f080460;
        public static final int title_container = 0x7f0805e3;
        public static final int bottom_progressbar = 0x7f0800aa;
        public static final int progress = 0x7f080488;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_back_white = 0x7f0700bb;
        public static final int title_gradient_bg = 0x7f0701fc;
        public static final int enlarge_video = 0x7f0700b0;
        public static final int video_loading = 0x7f070214;
        public static final int biz_video_expand = 0x7f07007c;
        public static final int click_video_pause_selector = 0x7f070099;
        public static final int shrink_video = 0x7f0701f2;
        public static final int video_progress = 0x7f070217;
        public static final int click_video_error_selector = 0x7f070098;
        public static final int new_play_error_press = 0x7f070155;
        public static final int new_play_video_press = 0x7f070157;
        public static final int seek_thumb_normal = 0x7f070198;
        public static final int seek_thumb = 0x7f070197;
        public static final int video_loading_icon = 0x7f070215;
        public static final int seek_progress = 0x7f070196;
        public static final int click_video_play_selector = 0x7f07009a;
        public static final int new_play_error = 0x7f070154;
        public static final int new_play_video = 0x7f070156;
        public static final int seek_thumb_press = 0x7f070199;
        public static final int new_pause_video = 0x7f070152;
        public static final int new_pause_video_press = 0x7f070153;
    }

    public static final class color {
        private color() {
        }

        public static final int default_bg = 0x7f050064;
        public static final int black_a10_color = 0x7f050033;
        public static final int biz_audio_progress_first = 0x7f05002e;
        public static final int biz_audio_progress_second = 0x7f05002f;
        public static final int white_fafaf8 = 0x7f050119;
        public static final int biz_audio_progress_bg = 0x7f05002d;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f0f003f;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int media_controller_view_height = 0x7f0600b6;
        public static final int activity_vertical_margin = 0x7f06004c;
    }
}
