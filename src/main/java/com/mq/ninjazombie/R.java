package com.mq.ninjazombie;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_banner=0x7f020000;
        public static final int app_icon=0x7f020001;
        public static final int migu_checked=0x7f020002;
        public static final int migu_compact_close=0x7f020003;
        public static final int migu_compact_logo=0x7f020004;
        public static final int migu_contract_press=0x7f020005;
        public static final int migu_edit_del=0x7f020006;
        public static final int migu_icon_extend=0x7f020007;
        public static final int migu_icon_shrink=0x7f020008;
        public static final int migu_piccode=0x7f020009;
        public static final int migu_piccode_refresh=0x7f02000a;
        public static final int migu_unchecked=0x7f02000b;
    }
    public static final class string {
        public static final int app_name=0x7f030000;
    }
}
