/*
 * Watches scrolling on a RecyclerView and calls onLoadMore when the last visible position comes
 * near the item count. It then waits until the item count grows before asking again. The state
 * fields carry the page counter and the count seen after the last load between calls. loading
 * starts true, so the first growth of the adapter, such as the first page arriving, is taken as a
 * finished load. A shrink, or resetState, sends the page counter back to startingPageIndex.
 */
package com.brisavan.base.utils.pagination;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore when the list is scrolled to within visibleThreshold items (rows, for grids)
 * of its end, once per growth of the list.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    // The minimum number of items left below the current scroll position before loading more.
    public int visibleThreshold = 5;
    // The current page index.
    public int currentPage = 0;
    // The item count after the last load.
    public int previousTotalItemCount = 0;
    // True while waiting for the last requested page to arrive.
    public boolean loading = true;
    // The index of the first page.
    public int startingPageIndex = 0;

    public RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener(RecyclerView.LayoutManager layoutManager, int visibleThreshold) {
        this.mLayoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
        if (layoutManager instanceof GridLayoutManager) {
            // Grids count the threshold in rows: threshold 5 with 3 spans becomes 15 items.
            this.visibleThreshold = visibleThreshold * ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            this.visibleThreshold = visibleThreshold * ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
    }

    /**
     * Staggered grids report one last position per span, and the largest one is taken. For
     * example, {17, 19, 18} gives 19. An empty array gives 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0 || lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        // Stays 0 for layout managers other than the two handled below. GridLayoutManager is a
        // LinearLayoutManager, so it takes the second branch.
        int lastVisibleItemPosition = 0;
        int totalItemCount = mLayoutManager.getItemCount();

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // The list shrank (it was cleared or replaced): start over.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // Only an empty list re-arms loading; a list that shrank but still has items can
            // trigger a load at once.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // The list grew: the last load has finished.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // For a linear list with threshold 5 and 20 items, the last visible position 15 gives 20,
        // which is not above 20, so nothing happens. Position 16 gives 21 and asks for page
        // currentPage + 1.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            // Set after the callback, so a synchronous onLoadMore that adds items is only noticed
            // on the next scroll event.
            loading = true;
        }
    }

    /**
     * Call whenever performing new searches.
     */
    public void resetState() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
