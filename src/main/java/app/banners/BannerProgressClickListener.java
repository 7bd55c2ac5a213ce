/*
 * Runs one of two actions on the binding's progress view when clicked, chosen by kind. Kind 0 sets
 * isRunning and calls setActive(false) on the current item; any other kind sets isPaused and calls
 * setActive(true) on it. Both act only while isPaused, isRunning and isAttachedToWindow are all
 * false and currentIndex is at least 0, so once either flag is set both actions do nothing until
 * it is cleared.
 */
package app.banners;

import android.view.View;

import ui.binding.BannersBinding;

import app.banner.PausableProgressView;

import ru.zenvenix.ui.main.banners.BannersBottomSheet;
import ru.zenvenix.ui.main.banners.view.BannersProgressView;

import views.BannerSection;

/**
 * Обработчик нажатий, управляющий индикатором прогресса баннеров
 */
public final class BannerProgressClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 selects onSkipNowClick, every other value onPauseClick.
     */
    public final int kind;
    public final BannersBinding binding;

    public BannerProgressClickListener(final BannersBinding binding, final int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            case 0:
                BannerProgressClickListener.onSkipNowClick(this.binding);
                return;
            default:
                BannerProgressClickListener.onPauseClick(this.binding);
                return;
        }
    }

    private static void pauseProgress(final BannersBinding binding) {
        final BannerSection[] sectionArray = BannersBottomSheet.propertyDelegates;
        final BannersProgressView progressView = binding.progressView;
        if (!progressView.isPaused) {
            // A negative currentIndex means there is no item to look up, so nothing is cast or
            // activated.
            if (!progressView.isRunning && !progressView.isAttachedToWindow && progressView.currentIndex >= 0) {
                progressView.isPaused = true;
                ((PausableProgressView) progressView.items.get(progressView.currentIndex)).setActive(true);
            }
        }
    }

    static void onPauseClick(final BannersBinding binding) {
        pauseProgress(binding);
    }

    static void onSkipNowClick(final BannersBinding binding) {
        final BannerSection[] sectionArray = BannersBottomSheet.propertyDelegates;
        final BannersProgressView progressView = binding.progressView;
        if (!progressView.isPaused && !progressView.isRunning && !progressView.isAttachedToWindow) {
            final int currentIndex = progressView.currentIndex;
            if (currentIndex >= 0) {
                progressView.isRunning = true;
                ((PausableProgressView) progressView.items.get(currentIndex)).setActive(false);
            }
        }
    }
}
