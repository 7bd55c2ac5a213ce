package org.koin.generated.DefaultKy;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Constants are set once in the static block. Many copy an earlier constant, so changing one
 * literal changes every copy along its chain.
 */
public abstract class Dimens {
    public static final float dimen0;
    public static final float dimen1;
    public static final float dimen2;
    public static final float dimen3;
    public static final float dimen4;
    public static final float dimen5;
    public static final float dimen6;
    public static final float dimen7;
    public static final float dimen8;
    public static final float dimen9;
    public static final float dimen10;
    public static final float dimen11;
    public static final float dimen12;
    public static final float dimen13;
    public static final float dimen14;
    public static final float dimen15;
    public static final float dimen16;
    public static final float dimen17;
    public static final float dimen18;
    public static final float dimen19;
    public static final float dimen20;
    public static final float dimen21;
    public static final float dimen22;
    public static final float dimen23;
    public static final float dimen24;
    public static final float dimen25;
    public static final float dimen26;
    public static final float dimen27;
    public static final float dimen28;
    public static final float dimen29;
    public static final float dimen30;
    public static final float dimen31;
    public static final float dimen32;
    public static final float dimen33;
    public static final float dimen34;
    public static final float dimen35;
    public static final float dimen36;
    public static final float dimen37;
    public static final float dimen38;
    public static final float dimen39;
    public static final float dimen40;
    public static final float dimen41;
    public static final float dimen42;
    public static final float dimen43;
    public static final float dimen44;
    public static final float dimen45;
    public static final float dimen46;
    public static final float dimen47;
    public static final float dimen48;
    public static final float dimen49;
    public static final float dimen50;
    public static final float dimen51;
    public static final float dimen52;
    public static final float dimen53;
    public static final float dimen54;
    public static final float dimen55;
    public static final float dimen56;
    public static final float dimen57;
    public static final float dimen58;
    public static final float dimen59;
    public static final float dimen60;
    public static final float dimen61;
    public static final float dimen62;
    public static final float dimen63;
    public static final float dimen64;
    public static final float dimen65;
    public static final float dimen66;
    public static final float dimen67;
    public static final float dimen68;
    public static final float dimen69;
    public static final float dimen70;
    public static final float dimen71;
    public static final float dimen72;
    public static final float dimen73;
    public static final float dimen74;
    public static final float dimen75;
    public static final float dimen76;
    public static final float dimen77;
    public static final float dimen78;
    public static final float dimen79;
    public static final float dimen80;
    public static final float dimen81;
    public static final float dimen82;
    public static final float dimen83;
    public static final float dimen84;
    public static final float dimen85;
    public static final float dimen86;
    public static final float dimen87;
    public static final float dimen88;
    public static final float dimen89;
    public static final float dimen90;
    public static final float dimen91;
    public static final float dimen92;
    public static final float dimen93;
    public static final float dimen94;
    public static final float dimen95;
    public static final float dimen96;
    public static final float dimen97;
    public static final float dimen98;
    public static final float dimen99;
    public static final float dimen100;
    public static final float dimen101;
    public static final float dimen102;
    public static final float dimen103;
    public static final float dimen104;
    public static final float dimen105;
    public static final float dimen106;
    public static final float dimen107;
    public static final float dimen108;
    public static final float dimen109;
    public static final float dimen110;
    public static final float dimen111;
    public static final float dimen112;
    public static final float dimen113;
    public static final float dimen114;
    public static final float dimen115;
    public static final float dimen116;
    public static final float dimen117;
    public static final float dimen118;
    public static final float dimen119;
    public static final float dimen120;
    public static final float dimen121;
    public static final float dimen122;
    public static final float dimen123;
    public static final float dimen124;
    public static final float dimen125;
    public static final float dimen126;
    public static final float dimen127;
    public static final float dimen128;
    public static final float dimen129;
    public static final float dimen130;
    public static final float dimen131;
    public static final float dimen132;
    public static final long dimen133;
    public static final long dimen134;
    public static final long dimen135;
    public static final long dimen136;
    public static final long dimen137;
    public static final long dimen138;
    public static final long dimen139;
    public static final long dimen140;
    public static final long dimen141;
    public static final long dimen142;
    public static final long dimen143;
    public static final long dimen144;
    public static final long dimen145;
    public static final long dimen146;
    public static final long dimen147;
    public static final long dimen148;
    public static final long dimen149;
    public static final long dimen150;
    public static final long dimen151;
    public static final float dimen152;

    static {
        // (float) 0.1d stores the float nearest 0.1, not 0.1 exactly. The local tenth carries it
        // on to dimen78 and dimen79.
        dimen0 = (float) 0.1d;
        // Integer literals widen to float exactly at these sizes. This 56 is also dimen3, dimen46,
        // dimen67 and, through savedSize, dimen92.
        dimen1 = 56;
        dimen2 = 64;
        // A copy must stay below the constant it reads, because reading a blank static final
        // before its assignment does not compile.
        dimen3 = dimen1;
        // 8 also reaches dimen5, 50, 63, 64, 99, 114 and 126.
        dimen4 = 8;
        dimen5 = dimen4;
        // 24 reaches dimen7, 15, 19, 36, 38, 40, 42, 44, 83, 104, 117 and 129.
        dimen6 = 24;
        dimen7 = dimen6;
        dimen8 = 32;
        // 40 also reaches dimen12, 62, 76 and 119.
        dimen9 = 40;
        dimen10 = 14;
        dimen11 = 90;
        dimen12 = dimen9;
        dimen13 = dimen8;
        dimen14 = 12;
        dimen15 = dimen7;
        dimen16 = 160;
        dimen17 = 28;
        dimen18 = 138;
        dimen19 = dimen15;
        dimen20 = 20;
        dimen21 = dimen20;
        // 22 also reaches dimen26, 29, 32, 33, 70 and 72.
        dimen22 = 22;
        dimen23 = 144;
        dimen24 = dimen21;
        dimen25 = 198;
        dimen26 = dimen22;
        dimen27 = 145;
        dimen28 = dimen25;
        dimen29 = dimen26;
        dimen30 = 16;
        dimen31 = 18;
        dimen32 = dimen29;
        dimen33 = dimen32;
        dimen34 = 120;
        dimen35 = 300;
        dimen36 = dimen19;
        // From dimen38 to dimen44, the odd constants copy this 102 and the even ones copy 24.
        dimen37 = 102;
        dimen38 = dimen36;
        dimen39 = dimen37;
        dimen40 = dimen38;
        dimen41 = dimen39;
        dimen42 = dimen40;
        dimen43 = dimen41;
        dimen44 = dimen42;
        dimen45 = 150;
        dimen46 = dimen3;
        dimen47 = dimen24;
        dimen48 = dimen31;
        dimen49 = 191;
        // tenth, twentySix, unit, ten and savedSize are locals that hold a value for a later
        // assignment; each must be set before that use.
        float tenth = dimen0;
        dimen50 = dimen5;
        dimen51 = 2;
        dimen52 = dimen17;
        dimen53 = dimen10;
        dimen54 = dimen48;
        dimen55 = 192;
        dimen56 = 4;
        float twentySix = 26;
        dimen57 = 44;
        dimen58 = 252;
        dimen59 = 1;
        float unit = dimen59;
        dimen60 = 260;
        dimen61 = 60;
        dimen62 = dimen12;
        dimen63 = dimen50;
        dimen64 = dimen63;
        dimen65 = dimen57;
        dimen66 = dimen54;
        dimen67 = dimen46;
        float savedSize = dimen67;
        // 0.5 is exact in float, unlike 0.1 above.
        dimen68 = (float) 0.5d;
        dimen69 = 36;
        dimen70 = dimen33;
        dimen71 = dimen65;
        dimen72 = dimen70;
        dimen73 = 132;
        dimen74 = dimen47;
        dimen75 = 196;
        dimen76 = dimen62;
        dimen77 = dimen13;
        dimen78 = tenth;
        dimen79 = dimen78;
        float ten = 10;
        dimen80 = dimen30;
        dimen81 = 248;
        dimen82 = dimen66;
        dimen83 = dimen44;
        dimen84 = 98;
        dimen85 = 6;
        dimen86 = dimen11;
        dimen87 = 100;
        dimen88 = 48;
        dimen89 = dimen80;
        // dimen89 is 16 by way of dimen80 and dimen30, so this is 32.
        dimen90 = dimen89 + dimen89;
        dimen91 = 116;
        dimen92 = savedSize;
        dimen93 = dimen89;
        // 0 also reaches dimen110, dimen121 and dimen132.
        dimen94 = 0;
        dimen95 = dimen51;
        dimen96 = dimen56;
        dimen97 = 5;
        dimen98 = dimen85;
        dimen99 = dimen64;
        dimen100 = ten;
        dimen101 = dimen14;
        dimen102 = dimen53;
        dimen103 = dimen93;
        dimen104 = dimen83;
        dimen105 = twentySix;
        dimen106 = dimen77;
        dimen107 = dimen88;
        dimen108 = dimen2;
        dimen109 = 78;
        dimen110 = dimen94;
        dimen111 = dimen96;
        dimen112 = dimen98;
        dimen113 = 7;
        dimen114 = dimen99;
        dimen115 = dimen101;
        dimen116 = dimen103;
        dimen117 = dimen104;
        dimen118 = dimen106;
        dimen119 = dimen76;
        dimen120 = dimen87;
        dimen121 = dimen110;
        dimen122 = unit;
        dimen123 = dimen95;
        dimen124 = dimen111;
        dimen125 = dimen112;
        dimen126 = dimen114;
        dimen127 = dimen115;
        dimen128 = dimen116;
        dimen129 = dimen117;
        dimen130 = dimen69;
        dimen131 = dimen108;
        dimen132 = dimen121;
        // dimen133 to dimen151 are long and hold what TextUnitKt.getSp returns (sp values); dimen133 and dimen144 both
        // use e(8).
        dimen133 = TextUnitKt.getSp(8);
        dimen134 = TextUnitKt.getSp(9);
        // The result is not stored, but the call still runs here, in sequence, when the class
        // initialises.
        TextUnitKt.getSp(11);
        dimen135 = TextUnitKt.getSp(12);
        dimen136 = TextUnitKt.getSp(14);
        dimen137 = TextUnitKt.getSp(13);
        dimen138 = TextUnitKt.getSp(15);
        dimen139 = TextUnitKt.getSp(16);
        TextUnitKt.getSp(17);
        dimen140 = TextUnitKt.getSp(18);
        dimen141 = TextUnitKt.getSp(20);
        dimen142 = TextUnitKt.getSp(24);
        dimen143 = TextUnitKt.getSp(36);
        TextUnitKt.getSp(6);
        TextUnitKt.getSp(7);
        dimen144 = TextUnitKt.getSp(8);
        dimen145 = TextUnitKt.getSp(9);
        dimen146 = TextUnitKt.getSp(16);
        dimen147 = TextUnitKt.getSp(18);
        dimen148 = TextUnitKt.getSp(20);
        dimen149 = TextUnitKt.getSp(22);
        TextUnitKt.getSp(24);
        dimen150 = TextUnitKt.getSp(26);
        dimen151 = TextUnitKt.getSp(46);
        // This is 1/√2, about 0.7071. sqrt runs in double and is narrowed to float before the
        // float division.
        dimen152 = 1.0f / ((float) Math.sqrt(2.0f));
    }

    public static final float getDimen0() {
        return dimen0;
    }

    public static final float getDimen152() {
        return dimen152;
    }

    public static final float getDimen59() {
        return dimen59;
    }

    /**
     * dimen103 is 16, via dimen93, dimen89, dimen80 and dimen30.
     */
    public static final float getDimen103() {
        return dimen103;
    }
}
