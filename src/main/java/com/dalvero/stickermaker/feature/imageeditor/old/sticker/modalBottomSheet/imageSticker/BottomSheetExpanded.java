/*
 * Drives an expanded sticker picker: a horizontal RecyclerView of pack tabs and a ViewPager of
 * pack pages, kept in step by selection and scroll callbacks. Two parallel lists hold the state.
 * listStickerPacksTabs has one tab entry per pack, plus a null LOADING placeholder at the end
 * while more pages remain. listStickerPacks holds the packs, starting with six bundled DefaultPack
 * entries. When the placeholder is shown, onLoadingDisplayed fetches the next page of recommended
 * packs, appends it to both lists and refreshes both adapters. initViews must run before any load
 * completes, because notifyAdapters uses the adapters it creates.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.modalBottomSheet.imageSticker;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrivik.maker.common.data.entities.ResponseBody;
import com.elrivik.maker.common.data.entities.Sticker;
import com.elrivik.maker.common.data.entities.StickersPack;
import com.elrivik.maker.common.data.entities.StickersPacks;
import com.dalvero.stickermaker.core.usecases.LoadImageUseCase;
import com.dalvero.stickermaker.core.utils.StickersPackType;
import com.dalvero.stickermaker.database.common.usecases.LoadAppConfigsUseCase;
import com.dalvero.stickermaker.database.common.usecases.LoadRecommendedStickersPacksUseCase;
import com.dalvero.stickermaker.feature.imageeditor.old.R;
import com.dalvero.stickermaker.feature.imageeditor.old.ads.banner.utils.BannerAdUtil;
import com.dalvero.stickermaker.feature.imageeditor.old.helpers.RemoteImageDownloadingHelper;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.callbacks.OnStickerSelected;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class BottomSheetExpanded implements StickerPackSelection {
    /**
     * Null marker for the trailing placeholder tab. ArrayList.remove(Object) with null removes
     * only the first null element, and addToStickerPacksList adds at most one back after each
     * page.
     */
    private static final Object LOADING = null;
    private final Activity activity;

    private final LoadRecommendedStickersPacksUseCase loadRecommendedStickersPacksUseCase;
    private final OnStickerSelected callback;
    private final RemoteImageDownloadingHelper helper;
    private final LoadImageUseCase loadImageUseCase;
    private final LoadAppConfigsUseCase loadAppConfigsUseCase;
    private ViewPager pager;
    private ViewPagerAdapter pagerAdapter;
    private StickerPacksAdapter adapterStickerPacksTabs;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True from the moment a request is sent until notifyAdapters applies its response or the
     * failure path rolls it back. While it is true, loadRecommendedStickers does nothing.
     */
    private boolean loadingInProgress;

    /**
     * Each DefaultPack pairs a list of bundled drawable ids with a list of Sticker entries, all
     * typed RECOMMENDED. Each Sticker's path string starts with the pack's number as its first
     * segment. This pack has 8 drawables and 12 stickers; packs 2, 4, 5 and 6 have the same shape,
     * and pack 3 has 8 of each.
     */
    private final DefaultPack defaultPack1 = new DefaultPack(
            List.of(R.drawable.hearts_c5,
                    R.drawable.hearts_c9,
                    R.drawable.hearts_c11,
                    R.drawable.hearts_c23,
                    R.drawable.hearts_c25,
                    R.drawable.hearts_c27,
                    R.drawable.hearts_c31,
                    R.drawable.hearts_c34),

            List.of(
                    new Sticker(0, "/1/hearts-c35.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/1/hearts-c36.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/1/kiss-c7.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/1/kiss-c10.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/1/kiss-c11.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/1/kiss-c13.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/1/kiss-c17.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/1/kiss-c24.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/1/kiss-c26.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/1/kiss-c27.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/1/kiss-c36.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/1/kiss-c38.webp", StickersPackType.RECOMMENDED.name())
            )
    );

    private final DefaultPack defaultPack2 = new DefaultPack(
            List.of(R.drawable.glasses_c3,
                    R.drawable.glasses_c5,
                    R.drawable.glasses_c6,
                    R.drawable.glasses_c12,
                    R.drawable.glasses_c21,
                    R.drawable.glasses_c22,
                    R.drawable.glasses_c28,
                    R.drawable.hats_c1),

            List.of(
                    new Sticker(0, "/2/hats-c4.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/2/hats-c7.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/2/hats-c14.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/2/hats-c18.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/2/hats-c23.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/2/mustaches-c1.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/2/mustaches-c7.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/2/mustaches-c17.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/2/mustaches-c18.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/2/mustaches-c26.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/2/mustaches-c29.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/2/mustaches-c30.webp", StickersPackType.RECOMMENDED.name())
            )
    );

    private final DefaultPack defaultPack3 = new DefaultPack(
            List.of(R.drawable.love_c3,
                    R.drawable.love_c4,
                    R.drawable.love_c6,
                    R.drawable.love_c7,
                    R.drawable.love_c8,
                    R.drawable.love_c10,
                    R.drawable.love_c12,
                    R.drawable.love_c13),
            List.of(
                    new Sticker(0, "/3/love-c14.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/3/love-c15.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/3/love-c16.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/3/love-c17.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/3/love-c18.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/3/love-c19.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/3/love-c21.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/3/love-c22.webp", StickersPackType.RECOMMENDED.name())
            )
    );

    private final DefaultPack defaultPack4 = new DefaultPack(
            List.of(R.drawable.animal_2,
                    R.drawable.animal_4,
                    R.drawable.animal_5,
                    R.drawable.animal_7,
                    R.drawable.animal_8,
                    R.drawable.animal_9,
                    R.drawable.animal_10,
                    R.drawable.animal_11),
            List.of(
                    new Sticker(0, "/4/animal-13.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/4/animal-14.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/4/animal-16.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/4/animal-17.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/4/animal-18.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/4/animal-19.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/4/animal-20.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/4/animal-21.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/4/animal-23.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/4/animal-24.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/4/animal-25.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/4/animal-26.webp", StickersPackType.RECOMMENDED.name())
            )
    );

    private final DefaultPack defaultPack5 = new DefaultPack(
            List.of(R.drawable.number_c1,
                    R.drawable.number_c2,
                    R.drawable.number_c3,
                    R.drawable.number_c4,
                    R.drawable.number_c5,
                    R.drawable.number_c6,
                    R.drawable.number_c7,
                    R.drawable.number_c8),
            List.of(
                    new Sticker(0, "/5/number-c9.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/5/number-c10.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/5/parties-c1.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/5/parties-c3.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/5/parties-c5.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/5/parties-c10.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/5/parties-c11.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/5/parties-c12.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/5/parties-c13.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/5/parties-c22.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/5/parties-c23.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/5/parties-c36.webp", StickersPackType.RECOMMENDED.name())
            )
    );

    private final DefaultPack defaultPack6 = new DefaultPack(
            List.of(R.drawable.butterflies_c9,
                    R.drawable.butterflies_c11,
                    R.drawable.butterflies_c14,
                    R.drawable.butterflies_c17,
                    R.drawable.butterflies_c23,
                    R.drawable.butterflies_c25,
                    R.drawable.butterflies_c26,
                    R.drawable.butterflies_c28),
            List.of(
                    new Sticker(0, "/6/butterflies-c39.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/6/butterflies-c40.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/6/flowers-c6.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/6/flowers-c9.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/6/flowers-c10.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/6/flowers-c14.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/6/flowers-c17.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/6/flowers-c19.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/6/flowers-c20.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/6/flowers-c22.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/6/flowers-c24.webp", StickersPackType.RECOMMENDED.name()),
                    new Sticker(0, "/6/flowers-c26.webp", StickersPackType.RECOMMENDED.name())
            )
    );

    /**
     * One icon per default pack, in the same order as listStickerPacks, then LOADING. So index i
     * here is the tab for pack i, and the list starts with 7 entries against 6 packs.
     */
    private final ArrayList<Object> listStickerPacksTabs = new ArrayList<Object>() {{
        add(R.drawable.kiss_c38);
        add(R.drawable.glasses_c3);
        add(R.drawable.love_c14);
        add(R.drawable.animal_16);
        add(R.drawable.parties_c11);
        add(R.drawable.butterflies_c25);
        add(LOADING);
    }};

    /**
     * Grows only through addToStickerPacksList, in the same order the packs are appended to the
     * tab list.
     */
    private final ArrayList<Object> listStickerPacks = new ArrayList<Object>() {{
        add(defaultPack1);
        add(defaultPack2);
        add(defaultPack3);
        add(defaultPack4);
        add(defaultPack5);
        add(defaultPack6);
    }};
    /**
     * Next page number to request, starting at 1. It is post-incremented when a request is sent
     * and decremented again on failure.
     */
    private int pageCounter = 1;
    /**
     * Starts at 1 so the first request is allowed, then is replaced by each response's total page
     * count.
     */
    private int totalPagesAmount = 1;

    public BottomSheetExpanded(Activity activity,
                               LoadRecommendedStickersPacksUseCase loadRecommendedStickersPacksUseCase,
                               LoadAppConfigsUseCase loadAppConfigsUseCase,
                               OnStickerSelected callback, RemoteImageDownloadingHelper helper,
                               LoadImageUseCase loadImageUseCase) {
        this.activity = activity;
        this.loadRecommendedStickersPacksUseCase = loadRecommendedStickersPacksUseCase;
        this.loadAppConfigsUseCase = loadAppConfigsUseCase;
        this.callback = callback;
        this.helper = helper;
        this.loadImageUseCase = loadImageUseCase;
    }

    public void loadRecommendedStickers() {
        // Example: the first call sends page 1 and leaves pageCounter at 2. If the response
        // reports 3 pages, pages 2 and 3 follow; pageCounter is then 4, and this check blocks
        // further requests.
        if (pageCounter <= totalPagesAmount && !loadingInProgress) {
            loadingInProgress = true;
            // The use case is called from Java with a Continuation as its last argument, so the
            // result arrives in resumeWith rather than as a return value.
            loadRecommendedStickersPacksUseCase.getRecommendedStickersPacksList(
                    pageCounter++,
                    8,
                    false,
                    new Continuation<ResponseBody<StickersPacks>>() {
                        @NotNull
                        @Override
                        public CoroutineContext getContext() {
                            // No dispatcher or other context elements are supplied; the call runs
                            // with an empty coroutine context.
                            return EmptyCoroutineContext.INSTANCE;
                        }

                        @Override
                        @SuppressWarnings("UnknownNullness")
                        public void resumeWith(@NonNull Object result) {
                            // A result that is not a ResponseBody rolls the page counter back and
                            // clears the in-flight flag. totalPagesAmount is updated before
                            // addToStickerPacksList reads it.
                            if (result instanceof ResponseBody) {
                                final StickersPacks data = ((ResponseBody<StickersPacks>) result).getData();
                                totalPagesAmount = data.getTotalPages();
                                final List<StickersPack> stickerPacks = data.getStickerPacks();
                                // Applying the packs is posted to the main looper because it
                                // changes lists that the adapters read and then notifies those
                                // adapters. loadingInProgress stays true through the 500 ms delay
                                // too, so placeholder callbacks in that window are ignored.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> addToStickerPacksList(stickerPacks), 500);
                            } else {
                                // The rollback also runs on the main looper, so the next call from
                                // onLoadingDisplayed requests the same page number again.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    pageCounter--;
                                    loadingInProgress = false;
                                });
                            }
                        }
                    }
            );
        }
    }

    private void addToStickerPacksList(List<StickersPack> stickerPacks) {
        listStickerPacks.addAll(stickerPacks);
        // The old placeholder is dropped before the new entries are added, so it stays last. The
        // StickersPack objects themselves become the new tab entries, which keeps tab and pack
        // indices aligned.
        listStickerPacksTabs.remove(LOADING);
        listStickerPacksTabs.addAll(stickerPacks);
        // pageCounter already points at the next page here. For example, after page 3 of 3 it is
        // 4, so no placeholder is re-added and the strip cannot trigger another load.
        if (pageCounter <= totalPagesAmount)
            listStickerPacksTabs.add(LOADING);
        notifyAdapters();
    }

    public void initViews() {
        // Paging state is reset here, but both lists keep any packs already appended.
        pageCounter = 1;
        loadingInProgress = false;
        final RecyclerView stickerPackTabsRV = activity.findViewById(R.id.rv_packs);
        // Paired with destroyBannerOnView, which tears down the banner in the same view.
        BannerAdUtil.initBannerAdView(activity, R.id.ad_view_bottom_sheet);
        pager = activity.findViewById(R.id.pager_emoji_expanded);

        linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        stickerPackTabsRV.setLayoutManager(linearLayoutManager);
        // The adapter receives this object as its StickerPackSelection, along with the same tab
        // list instance that addToStickerPacksList later changes.
        adapterStickerPacksTabs = new StickerPacksAdapter(activity, this, listStickerPacksTabs, loadImageUseCase);
        stickerPackTabsRV.setAdapter(adapterStickerPacksTabs);

        // Both lists are passed by reference, and notifyAdapters hands them over again before each
        // refresh.
        pagerAdapter = new ViewPagerAdapter(activity, listStickerPacksTabs, listStickerPacks, callback, helper, loadImageUseCase);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // onPageScrolled fires repeatedly during a swipe. The tab strip is scrolled and
                // re-selected only when its selection differs from the reported page position.
                if (adapterStickerPacksTabs.getSelectedItemPosition() != position) {
                    onViewPagerScrolled(position);
                }
            }
        });
    }

    private void notifyAdapters() {
        adapterStickerPacksTabs.setStickersHeader(listStickerPacksTabs);
        // Refreshed in full because the placeholder row changes as well as the packs after it.
        adapterStickerPacksTabs.notifyDataSetChanged();

        // Pack list and tab list are both handed over again so the pager sees the appended packs
        // and the moved placeholder together.
        pagerAdapter.setAllStickers(listStickerPacks);
        pagerAdapter.setStickersHeader(listStickerPacksTabs);
        pagerAdapter.notifyDataSetChanged();

        // The flag is cleared here once a response has been applied.
        loadingInProgress = false;

    }


    @Override
    public void onStickerPackSelected(int position) {
        // Passing false jumps straight to the page without a smooth scroll.
        pager.setCurrentItem(position, false);
        // Updates the tab highlight directly, since the tab the user chose may differ from the
        // strip's current selection.
        adapterStickerPacksTabs.setSelectedItemPosition(position);
    }

    @Override
    public void onLoadingDisplayed() {
        // pageCounter is 1 before the first page is fetched, and again after a failed first
        // request. In that case app configs are loaded first and the fetch starts from their
        // completion callback; later pages load directly.
        if (pageCounter == 1) {
            loadAppConfigsUseCase.invoke(activity, () -> {
                loadRecommendedStickers();
                // The callback's type needs a return value; null is returned because its only job
                // is to start the load.
                return null;
            });
        } else {
            loadRecommendedStickers();
        }
    }

    public void onViewPagerScrolled(int position) {
        // Scrolls the strip so the tab for the current page is visible, then marks it selected.
        linearLayoutManager.scrollToPosition(position);
        adapterStickerPacksTabs.setSelectedItemPosition(position);
    }

    public void destroyBannerOnView() {
        // Uses the same view id that initViews set up the banner in.
        BannerAdUtil.destroyBannerAdView(activity, R.id.ad_view_bottom_sheet);
    }

}
