/*
 * Builds a tabbed sticker picker from three fixed packs of drawable resource ids and wires it into
 * views that already exist in an activity's layout. The constructor fills the three pack lists
 * once and stores the image helper and use case. initBottomSheetEmoji then builds one vertical
 * grid RecyclerView per pack, places them as the three pages of a ViewPager, and links a TabLayout
 * whose tabs show one sample sticker each. Every grid gets its own StickersAdapter, but all of
 * them share the same selection callback, helper and use case, so a tap in any pack reaches the
 * same OnStickerSelected.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.modalBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalvero.stickermaker.core.usecases.LoadImageUseCase;
import com.dalvero.stickermaker.feature.imageeditor.old.R;
import com.dalvero.stickermaker.feature.imageeditor.old.helpers.RemoteImageDownloadingHelper;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.adapter.StickersAdapter;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.callbacks.OnStickerSelected;
import com.dalvero.stickermaker.feature.imageeditor.old.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the sticker data and the services passed to each grid adapter; it draws nothing until
 * initBottomSheetEmoji is called with an activity whose layout contains the pager and tab views.
 */
public class BottomSheetStickers {
    /**
     * Set on each call to initBottomSheetEmoji, so it refers to the activity from the latest call;
     * it is null until the first call.
     */
    Activity activity;
    /**
     * The three pack lists, filled once in the constructor and never reassigned. Each element is
     * an Integer drawable resource id held as Object, which is the element type these lists are
     * handed to StickersAdapter as. Pack 1 feeds pager page 0, pack 2 page 1 and pack 3 page 2.
     */
    private final ArrayList<Object> stickerIdsPack1 , stickerIdsPack2 , stickerIdsPack3;
    /**
     * Not used by this class directly; it is forwarded unchanged to every StickersAdapter that
     * initBottomSheetEmoji creates.
     */
    private final RemoteImageDownloadingHelper helper;
    /**
     * Forwarded unchanged to every StickersAdapter, together with the helper above.
     */
    private final LoadImageUseCase loadImageUseCase;

    /**
     * Only fills data and stores the two collaborators; no view or context is touched here, so it
     * can run before any activity exists. Each instance builds its own copies of the three lists.
     */
    public BottomSheetStickers(RemoteImageDownloadingHelper helper , LoadImageUseCase loadImageUseCase) {
        // Pack 1 holds 50 ids. List order is display order: the grid fills left to right, then top
        // to bottom. With 4 spans the first row is angel, devil, joy, scared.
        List<Object> stickers =
                Arrays.asList(R.drawable.st_051_angel, R.drawable.st_051_devil, R.drawable.st_051_joy,
                        R.drawable.st_051_scared, R.drawable.st_051_smiling_1,
                        R.drawable.st_051_unamused, R.drawable.st_051_angry,
                        R.drawable.st_051_dizzy, R.drawable.st_051_kiss,
                        R.drawable.st_051_scared_1, R.drawable.st_051_smirking,
                        R.drawable.st_051_vomiting, R.drawable.st_051_astonished,
                        R.drawable.st_051_expressionless,
                        R.drawable.st_051_kiss_1, R.drawable.st_051_secret,
                        R.drawable.st_051_surprised, R.drawable.st_051_vomiting_1,
                        R.drawable.st_051_astonished_1, R.drawable.st_051_flushed,
                        R.drawable.st_051_kiss_2, R.drawable.st_051_shocked,
                        R.drawable.st_051_sweat, R.drawable.st_051_wink,
                        R.drawable.st_051_confused, R.drawable.st_051_happy,
                        R.drawable.st_051_mask, R.drawable.st_051_sick,
                        R.drawable.st_051_thinking, R.drawable.st_051_zombie,
                        R.drawable.st_051_cool, R.drawable.st_051_happy_1,
                        R.drawable.st_051_mute, R.drawable.st_051_sleeping,
                        R.drawable.st_051_tired, R.drawable.st_051_cool_1,
                        R.drawable.st_051_happy_2, R.drawable.st_051_neutral,
                        R.drawable.st_051_smile, R.drawable.st_051_tongue,
                        R.drawable.st_051_cry, R.drawable.st_051_in_love,
                        R.drawable.st_051_sad, R.drawable.st_051_smile_1,
                        R.drawable.st_051_tongue_1, R.drawable.st_051_cry_1,
                        R.drawable.st_051_injury, R.drawable.st_051_sad_1,
                        R.drawable.st_051_smiling, R.drawable.st_051_tongue_2);
        // Arrays.asList gives a fixed-size list backed by its array. Copying into an ArrayList
        // gives the field its declared type and a list whose size can change.
        stickerIdsPack1 = new ArrayList<>(stickers);
        // Pack 2 is listed in the order of its numbered resource names, and the grid shows it in
        // exactly this order. Adding or removing an entry here changes the positions of every
        // later sticker in the page.
        List<Object> stickers2 =
                Arrays.asList(R.drawable.st_pack_2_001_alien,
                        R.drawable.st_pack_2_002_amazed,
                        R.drawable.st_pack_2_003_amazed,
                        R.drawable.st_pack_2_004_amazed,
                        R.drawable.st_pack_2_005_anger,
                        R.drawable.st_pack_2_006_anger,
                        R.drawable.st_pack_2_007_angry,
                        R.drawable.st_pack_2_008_angry,
                        R.drawable.st_pack_2_009_baby,
                        R.drawable.st_pack_2_010_kiss,
                        R.drawable.st_pack_2_011_kiss,
                        R.drawable.st_pack_2_012_kiss,
                        R.drawable.st_pack_2_013_kiss,
                        R.drawable.st_pack_2_014_boy,
                        R.drawable.st_pack_2_015_teeth,
                        R.drawable.st_pack_2_016_relax,
                        R.drawable.st_pack_2_017_shut,
                        R.drawable.st_pack_2_018_cold,
                        R.drawable.st_pack_2_019_confused,
                        R.drawable.st_pack_2_020_confused,
                        R.drawable.st_pack_2_021_confused,
                        R.drawable.st_pack_2_022_confused,
                        R.drawable.st_pack_2_023_engineer,
                        R.drawable.st_pack_2_024_cool,
                        R.drawable.st_pack_2_025_cowboy,
                        R.drawable.st_pack_2_026_crying,
                        R.drawable.st_pack_2_027_crying,
                        R.drawable.st_pack_2_028_crying,
                        R.drawable.st_pack_2_029_crying,
                        R.drawable.st_pack_2_030_dead,
                        R.drawable.st_pack_2_031_dead,
                        R.drawable.st_pack_2_032_dead,
                        R.drawable.st_pack_2_033_dead,
                        R.drawable.st_pack_2_034_dead,
                        R.drawable.st_pack_2_035_greed,
                        R.drawable.st_pack_2_036_greed,
                        R.drawable.st_pack_2_037_exploding,
                        R.drawable.st_pack_2_038_expressionless,
                        R.drawable.st_pack_2_039_flushed,
                        R.drawable.st_pack_2_040_sad,
                        R.drawable.st_pack_2_041_sad,
                        R.drawable.st_pack_2_042_sad,
                        R.drawable.st_pack_2_043_sad,
                        R.drawable.st_pack_2_044_angry,
                        R.drawable.st_pack_2_045_sad,
                        R.drawable.st_pack_2_046_ghost,
                        R.drawable.st_pack_2_047_girl,
                        R.drawable.st_pack_2_048_smart,
                        R.drawable.st_pack_2_049_smart,
                        R.drawable.st_pack_2_050_grandfather,
                        R.drawable.st_pack_2_051_grinning,
                        R.drawable.st_pack_2_052_grinning,
                        R.drawable.st_pack_2_053_happy,
                        R.drawable.st_pack_2_054_happy,
                        R.drawable.st_pack_2_055_grinning,
                        R.drawable.st_pack_2_056_grinning,
                        R.drawable.st_pack_2_057_grinning,
                        R.drawable.st_pack_2_058_grinning,
                        R.drawable.st_pack_2_059_grinning,
                        R.drawable.st_pack_2_060_grinning,
                        R.drawable.st_pack_2_061_grinning,
                        R.drawable.st_pack_2_062_grinning,
                        R.drawable.st_pack_2_063_grinning,
                        R.drawable.st_pack_2_064_grinning,
                        R.drawable.st_pack_2_065_wink,
                        R.drawable.st_pack_2_066_sweat,
                        R.drawable.st_pack_2_067_sweat,
                        R.drawable.st_pack_2_068_amused,
                        R.drawable.st_pack_2_069_in_love,
                        R.drawable.st_pack_2_070_in_love,
                        R.drawable.st_pack_2_071_in_love,
                        R.drawable.st_pack_2_072_hug,
                        R.drawable.st_pack_2_073_kiss,
                        R.drawable.st_pack_2_074_kiss,
                        R.drawable.st_pack_2_075_laughing,
                        R.drawable.st_pack_2_076_laughing,
                        R.drawable.st_pack_2_077_boy,
                        R.drawable.st_pack_2_078_girl,
                        R.drawable.st_pack_2_079_liar,
                        R.drawable.st_pack_2_080_man,
                        R.drawable.st_pack_2_081_police,
                        R.drawable.st_pack_2_082_sick,
                        R.drawable.st_pack_2_083_mouth_full,
                        R.drawable.st_pack_2_084_baby,
                        R.drawable.st_pack_2_085_cowboy,
                        R.drawable.st_pack_2_086_neutral,
                        R.drawable.st_pack_2_087_ninja,
                        R.drawable.st_pack_2_088_poo,
                        R.drawable.st_pack_2_089_pirate,
                        R.drawable.st_pack_2_090_pirate,
                        R.drawable.st_pack_2_091_disappointment,
                        R.drawable.st_pack_2_092_angry,
                        R.drawable.st_pack_2_093_robot,
                        R.drawable.st_pack_2_094_rolling_eyes,
                        R.drawable.st_pack_2_095_laughing,
                        R.drawable.st_pack_2_096_laughing,
                        R.drawable.st_pack_2_097_sad,
                        R.drawable.st_pack_2_098_sad,
                        R.drawable.st_pack_2_099_sad,
                        R.drawable.st_pack_2_100_sad,
                        R.drawable.st_pack_2_101_baby,
                        R.drawable.st_pack_2_102_sad,
                        R.drawable.st_pack_2_103_tongue,
                        R.drawable.st_pack_2_104_tongue,
                        R.drawable.st_pack_2_105_shock,
                        R.drawable.st_pack_2_106_skull,
                        R.drawable.st_pack_2_107_sleeping,
                        R.drawable.st_pack_2_108_sleeping,
                        R.drawable.st_pack_2_109_sleeping,
                        R.drawable.st_pack_2_110_baby,
                        R.drawable.st_pack_2_111_smile,
                        R.drawable.st_pack_2_112_smiling,
                        R.drawable.st_pack_2_113_devil,
                        R.drawable.st_pack_2_114_smile,
                        R.drawable.st_pack_2_115_smile,
                        R.drawable.st_pack_2_116_smile,
                        R.drawable.st_pack_2_117_ghost,
                        R.drawable.st_pack_2_118_baby,
                        R.drawable.st_pack_2_119_angel,
                        R.drawable.st_pack_2_120_smile,
                        R.drawable.st_pack_2_121_cool,
                        R.drawable.st_pack_2_122_cold,
                        R.drawable.st_pack_2_123_baby,
                        R.drawable.st_pack_2_124_cowboy,
                        R.drawable.st_pack_2_125_sleep,
                        R.drawable.st_pack_2_126_sleep,
                        R.drawable.st_pack_2_127_mocking,
                        R.drawable.st_pack_2_128_mocking,
                        R.drawable.st_pack_2_129_famous,
                        R.drawable.st_pack_2_130_famous,
                        R.drawable.st_pack_2_131_famous,
                        R.drawable.st_pack_2_132_cool,
                        R.drawable.st_pack_2_133_surprised,
                        R.drawable.st_pack_2_134_baby,
                        R.drawable.st_pack_2_135_crying,
                        R.drawable.st_pack_2_136_crying,
                        R.drawable.st_pack_2_137_laughing,
                        R.drawable.st_pack_2_138_boy,
                        R.drawable.st_pack_2_139_girl,
                        R.drawable.st_pack_2_140_thief,
                        R.drawable.st_pack_2_141_mocking,
                        R.drawable.st_pack_2_142_tongue,
                        R.drawable.st_pack_2_143_tongue,
                        R.drawable.st_pack_2_144_tongue,
                        R.drawable.st_pack_2_145_tongue,
                        R.drawable.st_pack_2_146_tongue,
                        R.drawable.st_pack_2_147_tongue,
                        R.drawable.st_pack_2_148_upset,
                        R.drawable.st_pack_2_149_upside_down,
                        R.drawable.st_pack_2_150_puke,
                        R.drawable.st_pack_2_151_sad,
                        R.drawable.st_pack_2_152_sad,
                        R.drawable.st_pack_2_153_wink,
                        R.drawable.st_pack_2_154_wink,
                        R.drawable.st_pack_2_156_woman,
                        R.drawable.st_pack_2_157_police,
                        R.drawable.st_pack_2_158_yummy,
                        R.drawable.st_pack_2_159_zany,
                        R.drawable.st_pack_2_160_zany,
                        R.drawable.st_pack_2_161_zany,
                        R.drawable.st_pack_2_162_zipper
                );
        // Copied into an ArrayList for the same reason as pack 1, so the field does not keep the
        // fixed-size view over the literal array.
        stickerIdsPack2 = new ArrayList<>(stickers2);

        // Pack 3 holds 200 ids, numbered 001 to 200 in order. On a phone with 4 spans this makes
        // 50 full rows; on a tablet with 6 spans it makes 33 full rows plus a last row of 2.
        List<Object> stickers3 =
                Arrays.asList(R.drawable.st_pack_3_001,
                        R.drawable.st_pack_3_002,
                        R.drawable.st_pack_3_003,
                        R.drawable.st_pack_3_004,
                        R.drawable.st_pack_3_005,
                        R.drawable.st_pack_3_006,
                        R.drawable.st_pack_3_007,
                        R.drawable.st_pack_3_008,
                        R.drawable.st_pack_3_009,
                        R.drawable.st_pack_3_010,
                        R.drawable.st_pack_3_011,
                        R.drawable.st_pack_3_012,
                        R.drawable.st_pack_3_013,
                        R.drawable.st_pack_3_014,
                        R.drawable.st_pack_3_015,
                        R.drawable.st_pack_3_016,
                        R.drawable.st_pack_3_017,
                        R.drawable.st_pack_3_018,
                        R.drawable.st_pack_3_019,
                        R.drawable.st_pack_3_020,
                        R.drawable.st_pack_3_021,
                        R.drawable.st_pack_3_022,
                        R.drawable.st_pack_3_023,
                        R.drawable.st_pack_3_024,
                        R.drawable.st_pack_3_025,
                        R.drawable.st_pack_3_026,
                        R.drawable.st_pack_3_027,
                        R.drawable.st_pack_3_028,
                        R.drawable.st_pack_3_029,
                        R.drawable.st_pack_3_030,
                        R.drawable.st_pack_3_031,
                        R.drawable.st_pack_3_032,
                        R.drawable.st_pack_3_033,
                        R.drawable.st_pack_3_034,
                        R.drawable.st_pack_3_035,
                        R.drawable.st_pack_3_036,
                        R.drawable.st_pack_3_037,
                        R.drawable.st_pack_3_038,
                        R.drawable.st_pack_3_039,
                        R.drawable.st_pack_3_040,
                        R.drawable.st_pack_3_041,
                        R.drawable.st_pack_3_042,
                        R.drawable.st_pack_3_043,
                        R.drawable.st_pack_3_044,
                        R.drawable.st_pack_3_045,
                        R.drawable.st_pack_3_046,
                        R.drawable.st_pack_3_047,
                        R.drawable.st_pack_3_048,
                        R.drawable.st_pack_3_049,
                        R.drawable.st_pack_3_050,
                        R.drawable.st_pack_3_051,
                        R.drawable.st_pack_3_052,
                        R.drawable.st_pack_3_053,
                        R.drawable.st_pack_3_054,
                        R.drawable.st_pack_3_055,
                        R.drawable.st_pack_3_056,
                        R.drawable.st_pack_3_057,
                        R.drawable.st_pack_3_058,
                        R.drawable.st_pack_3_059,
                        R.drawable.st_pack_3_060,
                        R.drawable.st_pack_3_061,
                        R.drawable.st_pack_3_062,
                        R.drawable.st_pack_3_063,
                        R.drawable.st_pack_3_064,
                        R.drawable.st_pack_3_065,
                        R.drawable.st_pack_3_066,
                        R.drawable.st_pack_3_067,
                        R.drawable.st_pack_3_068,
                        R.drawable.st_pack_3_069,
                        R.drawable.st_pack_3_070,
                        R.drawable.st_pack_3_071,
                        R.drawable.st_pack_3_072,
                        R.drawable.st_pack_3_073,
                        R.drawable.st_pack_3_074,
                        R.drawable.st_pack_3_075,
                        R.drawable.st_pack_3_076,
                        R.drawable.st_pack_3_077,
                        R.drawable.st_pack_3_078,
                        R.drawable.st_pack_3_079,
                        R.drawable.st_pack_3_080,
                        R.drawable.st_pack_3_081,
                        R.drawable.st_pack_3_082,
                        R.drawable.st_pack_3_083,
                        R.drawable.st_pack_3_084,
                        R.drawable.st_pack_3_085,
                        R.drawable.st_pack_3_086,
                        R.drawable.st_pack_3_087,
                        R.drawable.st_pack_3_088,
                        R.drawable.st_pack_3_089,
                        R.drawable.st_pack_3_090,
                        R.drawable.st_pack_3_091,
                        R.drawable.st_pack_3_092,
                        R.drawable.st_pack_3_093,
                        R.drawable.st_pack_3_094,
                        R.drawable.st_pack_3_095,
                        R.drawable.st_pack_3_096,
                        R.drawable.st_pack_3_097,
                        R.drawable.st_pack_3_098,
                        R.drawable.st_pack_3_099,
                        R.drawable.st_pack_3_100,
                        R.drawable.st_pack_3_101,
                        R.drawable.st_pack_3_102,
                        R.drawable.st_pack_3_103,
                        R.drawable.st_pack_3_104,
                        R.drawable.st_pack_3_105,
                        R.drawable.st_pack_3_106,
                        R.drawable.st_pack_3_107,
                        R.drawable.st_pack_3_108,
                        R.drawable.st_pack_3_109,
                        R.drawable.st_pack_3_110,
                        R.drawable.st_pack_3_111,
                        R.drawable.st_pack_3_112,
                        R.drawable.st_pack_3_113,
                        R.drawable.st_pack_3_114,
                        R.drawable.st_pack_3_115,
                        R.drawable.st_pack_3_116,
                        R.drawable.st_pack_3_117,
                        R.drawable.st_pack_3_118,
                        R.drawable.st_pack_3_119,
                        R.drawable.st_pack_3_120,
                        R.drawable.st_pack_3_121,
                        R.drawable.st_pack_3_122,
                        R.drawable.st_pack_3_123,
                        R.drawable.st_pack_3_124,
                        R.drawable.st_pack_3_125,
                        R.drawable.st_pack_3_126,
                        R.drawable.st_pack_3_127,
                        R.drawable.st_pack_3_128,
                        R.drawable.st_pack_3_129,
                        R.drawable.st_pack_3_130,
                        R.drawable.st_pack_3_131,
                        R.drawable.st_pack_3_132,
                        R.drawable.st_pack_3_133,
                        R.drawable.st_pack_3_134,
                        R.drawable.st_pack_3_135,
                        R.drawable.st_pack_3_136,
                        R.drawable.st_pack_3_137,
                        R.drawable.st_pack_3_138,
                        R.drawable.st_pack_3_139,
                        R.drawable.st_pack_3_140,
                        R.drawable.st_pack_3_141,
                        R.drawable.st_pack_3_142,
                        R.drawable.st_pack_3_143,
                        R.drawable.st_pack_3_144,
                        R.drawable.st_pack_3_145,
                        R.drawable.st_pack_3_146,
                        R.drawable.st_pack_3_147,
                        R.drawable.st_pack_3_148,
                        R.drawable.st_pack_3_149,
                        R.drawable.st_pack_3_150,
                        R.drawable.st_pack_3_151,
                        R.drawable.st_pack_3_152,
                        R.drawable.st_pack_3_153,
                        R.drawable.st_pack_3_154,
                        R.drawable.st_pack_3_155,
                        R.drawable.st_pack_3_156,
                        R.drawable.st_pack_3_157,
                        R.drawable.st_pack_3_158,
                        R.drawable.st_pack_3_159,
                        R.drawable.st_pack_3_160,
                        R.drawable.st_pack_3_161,
                        R.drawable.st_pack_3_162,
                        R.drawable.st_pack_3_163,
                        R.drawable.st_pack_3_164,
                        R.drawable.st_pack_3_165,
                        R.drawable.st_pack_3_166,
                        R.drawable.st_pack_3_167,
                        R.drawable.st_pack_3_168,
                        R.drawable.st_pack_3_169,
                        R.drawable.st_pack_3_170,
                        R.drawable.st_pack_3_171,
                        R.drawable.st_pack_3_172,
                        R.drawable.st_pack_3_173,
                        R.drawable.st_pack_3_174,
                        R.drawable.st_pack_3_175,
                        R.drawable.st_pack_3_176,
                        R.drawable.st_pack_3_177,
                        R.drawable.st_pack_3_178,
                        R.drawable.st_pack_3_179,
                        R.drawable.st_pack_3_180,
                        R.drawable.st_pack_3_181,
                        R.drawable.st_pack_3_182,
                        R.drawable.st_pack_3_183,
                        R.drawable.st_pack_3_184,
                        R.drawable.st_pack_3_185,
                        R.drawable.st_pack_3_186,
                        R.drawable.st_pack_3_187,
                        R.drawable.st_pack_3_188,
                        R.drawable.st_pack_3_189,
                        R.drawable.st_pack_3_190,
                        R.drawable.st_pack_3_191,
                        R.drawable.st_pack_3_192,
                        R.drawable.st_pack_3_193,
                        R.drawable.st_pack_3_194,
                        R.drawable.st_pack_3_195,
                        R.drawable.st_pack_3_196,
                        R.drawable.st_pack_3_197,
                        R.drawable.st_pack_3_198,
                        R.drawable.st_pack_3_199,
                        R.drawable.st_pack_3_200
                );
        // The third list is copied the same way, which keeps all three fields the same kind of
        // list.
        stickerIdsPack3 = new ArrayList<>(stickers3);

        // The collaborators are stored after the lists. No list setup depends on them.
        this.helper = helper;
        this.loadImageUseCase = loadImageUseCase;
    }

    /**
     * Must run after the activity's content view holding pager_emoji_stickers and
     * tab_emoji_stickers is in place. If either lookup returns null, the first call on it throws
     * NullPointerException. Each call builds three fresh RecyclerViews and a fresh pager adapter
     * but reuses this instance's lists. The given callback is passed to all three adapters, so a
     * tap in any pack is reported through the same OnStickerSelected.
     */
    public void initBottomSheetEmoji(Activity activity, OnStickerSelected onStickerSelected) {
        // Kept as a field here; the rest of the method uses the parameter.
        this.activity = activity;

        // Wraps the activity so that views built with this context resolve their theme attributes
        // from the VerticalRecyclerView style. Passing the activity alone would give the grids the
        // activity's own theme.
        Context recyclerViewContext = new ContextThemeWrapper(activity, R.style.VerticalRecyclerView);
        // The constructor gets no XML attributes and a default style attribute of 0, so the look
        // comes only from the wrapped theme. Views built in code like this have no layout params
        // until the pager's container adds them.
        RecyclerView rcvPack1 = new RecyclerView(recyclerViewContext, null, 0);
        // Second page's grid, built the same way as the first so that all three pages share one
        // style.
        RecyclerView rcvPack2 = new RecyclerView(recyclerViewContext, null, 0);
        // Third page's grid. All three views live for the whole life of the pager adapter below
        // and are re-added whenever their page comes back.
        RecyclerView rcvPack3 = new RecyclerView(recyclerViewContext, null, 0);

        // Looked up in the activity's current view hierarchy rather than inflated here, so this
        // class only fills views the activity already owns.
        ViewPager viewPager = activity.findViewById(R.id.pager_emoji_stickers);
        // The tab strip whose tabs will mirror the pager's pages.
        TabLayout tabLayout = activity.findViewById(R.id.tab_emoji_stickers);
        // Linked before the adapter is set. TabLayout listens for adapter changes on the
        // ViewPager, so the setAdapter call below makes it rebuild its tabs from the new adapter.
        // That rebuild is what gives getTabAt(0) to getTabAt(2) non-null results further down.
        tabLayout.setupWithViewPager(viewPager);
        // An inline adapter whose pages are the three RecyclerViews captured from the enclosing
        // method; each page's key object is the view itself.
        viewPager.setAdapter(new PagerAdapter() {
            // Fixes the number of pages, and so the number of tabs, at three.
            @Override
            public int getCount() {
                // Must stay in step with the branches of instantiateItem and the three getTabAt
                // calls. A larger count would route every extra position to the third grid; a
                // smaller one would make getTabAt return null and the setCustomView calls throw.
                return 3;
            }

            // Tells the pager whether a child view belongs to a given page key.
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Reference equality is enough because instantiateItem returns the very view it
                // adds.
                return view == object;
            }

            // Called by the pager when a page is about to come into range; it adds that page's
            // grid to the container and returns the grid as the page key.
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Position 0 maps to pack 1 and position 1 to pack 2. Every other position,
                // including any beyond 2, falls to the else branch and gets pack 3.
                if (position == 0) {
                    // Inserted at index 0 of the container. The pager tracks pages by key and lays
                    // children out by position, so this insertion index does not decide where the
                    // page appears.
                    container.addView(rcvPack1, 0);
                    return rcvPack1;
                } else if (position == 1) {
                    // Adds the second page's grid. A view can have only one parent, so this works
                    // a second time only because destroyItem took it out before.
                    container.addView(rcvPack2, 0);
                    return rcvPack2;
                } else {
                    // Adds the third grid for position 2 and any other unmatched position.
                    container.addView(rcvPack3, 0);
                    return rcvPack3;
                }
            }

            // Called when a page moves out of the pager's kept range.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view frees it from its parent, so a later instantiateItem for the
                // same position can add the same RecyclerView again without an
                // IllegalStateException. The grid keeps its adapter while detached.
                container.removeView((View) object);
            }

            // Supplies the text that setupWithViewPager gives each tab.
            @Override
            public CharSequence getPageTitle(int position) {
                // Empty text for every page, because each tab gets an icon through a custom view
                // below.
                return "";
            }
        });

        // Inflated with no parent, so the layout's root gets no layout params from a container;
        // the tab sets its own params when the custom view is attached.
        View inflate = activity.getLayoutInflater().inflate(R.layout.customtab, null);
        // The icon view inside the custom tab layout. The sticker is set as its background, so it
        // is scaled to the view's bounds.
        View viewById4 = inflate.findViewById(R.id.icon);
        // A sticker from pack 1, so the first tab shows an image from the page it opens.
        viewById4.setBackgroundResource(R.drawable.st_051_cool);
        // Needs the tabs built from the pager adapter; with no tab at index 0, getTabAt returns
        // null and this line throws.
        tabLayout.getTabAt(0).setCustomView(inflate);

        // Each tab needs its own inflated view, because one View cannot be the custom view of two
        // tabs.
        View inflate1 = activity.getLayoutInflater().inflate(R.layout.customtab, null);
        View viewById41 = inflate1.findViewById(R.id.icon);
        // The second tab's icon is taken from pack 2, matching pager position 1.
        viewById41.setBackgroundResource(R.drawable.st_pack_2_013_kiss);
        // Tab index 1 matches pager position 1, which is the pack 2 grid.
        tabLayout.getTabAt(1).setCustomView(inflate1);

        // Third custom tab view, inflated on its own for the same one-parent reason.
        View inflate2 = activity.getLayoutInflater().inflate(R.layout.customtab, null);
        View viewById42 = inflate2.findViewById(R.id.icon);
        // The third tab's icon is taken from pack 3, matching pager position 2.
        viewById42.setBackgroundResource(R.drawable.st_pack_3_025);
        // Tab index 2 matches pager position 2; it exists only because getCount returns 3.
        tabLayout.getTabAt(2).setCustomView(inflate2);

        // Used as the GridLayoutManager span count. The manager is vertical, so this is the number
        // of stickers per visual row, not the number of rows.
        int rowCount = 4;
        // Utils.isTablet picks a wider grid: 4 spans normally, 6 when it returns true. Pack 1's 50
        // stickers then fill 13 rows at 4 spans (12 full plus 2) or 9 rows at 6 spans (8 full plus
        // 2).
        if (Utils.isTablet(activity)) {
            rowCount = 6;
        }
        // Every grid gets its own layout manager, because a LayoutManager can serve only one
        // RecyclerView.
        rcvPack1.setLayoutManager(new GridLayoutManager(activity, rowCount));
        // Each pack gets its own adapter over its own list. The same callback, helper and use case
        // go to every adapter, so selection and image loading behave the same on all three pages.
        rcvPack1.setAdapter(new StickersAdapter(stickerIdsPack1, activity, onStickerSelected , helper , loadImageUseCase));

        // Reset to the phone default before testing again, so pack 2 gets the same 4 or 6 spans as
        // pack 1 whatever the earlier branch did.
        rowCount = 4;
        if (Utils.isTablet(activity)) {
            rowCount = 6;
        }
        // Another separate vertical grid manager with the span count just chosen.
        rcvPack2.setLayoutManager(new GridLayoutManager(activity, rowCount));
        // Pack 2's adapter is built the same way as pack 1's and differs only in the list it
        // shows.
        rcvPack2.setAdapter(new StickersAdapter(stickerIdsPack2, activity, onStickerSelected , helper , loadImageUseCase));

        // The test here is written the other way round, tablet first with a fallback to 4, but it
        // gives the same result as the two blocks above: 6 spans when isTablet is true and 4
        // otherwise.
        rowCount = 6;
        // On a phone the count drops to 4, giving pack 3's 200 stickers exactly 50 full rows.
        if (!Utils.isTablet(activity)) {
            rowCount = 4;
        }
        // The grid is set up here after the pager already holds the view. This still works because
        // layout happens later on the UI thread, once this method returns.
        rcvPack3.setLayoutManager(new GridLayoutManager(activity, rowCount));
        // The last adapter completes the third page. From here on the pager, tabs and grids are
        // driven by user interaction, and a sticker tap goes straight to onStickerSelected through
        // the adapter.
        rcvPack3.setAdapter(new StickersAdapter(stickerIdsPack3, activity, onStickerSelected , helper , loadImageUseCase));


    }
}
