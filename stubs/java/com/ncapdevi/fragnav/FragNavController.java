// Stand-in for the FragNav library (com.ncapdevi:frag-nav), which Maven Central does not serve.
// Written from this app's calls; not the real library.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one stack of fragments per tab in a container. The top fragment of the current tab is
 * attached; the fragments below it stay in the FragmentManager detached. Root fragments come from
 * the RootFragmentListener.
 */
public class FragNavController {

    /**
     * Only three tab constants exist here, unlike FragNav, which defines TAB1 through TAB20.
     */
    public static final int TAB1 = 0;
    public static final int TAB2 = 1;
    public static final int TAB3 = 2;

    private static final String KEY_TAB = "fragnav_current_tab";
    private static final String KEY_STACK = "fragnav_stack_";

    public interface RootFragmentListener {
        int getNumberOfRootFragments();

        Fragment getRootFragment(int index);
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private RootFragmentListener rootFragmentListener;
    private final List<List<Fragment>> stacks = new ArrayList<>();
    private int currentTab;
    private int tagCounter;

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setRootFragmentListener(RootFragmentListener rootFragmentListener) {
        this.rootFragmentListener = rootFragmentListener;
    }

    /**
     * Shows the root of the given tab, or, after a restart, takes back the stacks the
     * FragmentManager restored.
     */
    public void initialize(int index, Bundle savedInstanceState) {
        stacks.clear();
        int tabs = rootFragmentListener.getNumberOfRootFragments();
        for (int i = 0; i < tabs; i++) {
            stacks.add(new ArrayList<Fragment>());
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_TAB)) {
            currentTab = savedInstanceState.getInt(KEY_TAB);
            for (int i = 0; i < tabs; i++) {
                ArrayList<String> tags = savedInstanceState.getStringArrayList(KEY_STACK + i);
                if (tags == null) continue;
                for (String tag : tags) {
                    Fragment fragment = fragmentManager.findFragmentByTag(tag);
                    if (fragment != null) {
                        stacks.get(i).add(fragment);
                    }
                    tagCounter = Math.max(tagCounter, Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1)) + 1);
                }
            }
            if (!stacks.get(currentTab).isEmpty()) {
                return;
            }
        }
        currentTab = index;
        pushFragment(rootFragmentListener.getRootFragment(index));
    }

    /** Puts the fragment on top of the current tab's stack, detaching the one it covers. */
    public void pushFragment(Fragment fragment) {
        List<Fragment> stack = stacks.get(currentTab);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!stack.isEmpty()) {
            transaction.detach(stack.get(stack.size() - 1));
        }
        transaction.add(containerId, fragment, "fragnav_" + currentTab + "_" + tagCounter++);
        transaction.commit();
        stack.add(fragment);
    }

    /** Removes every fragment above the current tab's root and shows the root again. */
    public void clearStack() {
        List<Fragment> stack = stacks.get(currentTab);
        if (stack.size() <= 1) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        while (stack.size() > 1) {
            transaction.remove(stack.remove(stack.size() - 1));
        }
        transaction.attach(stack.get(0));
        transaction.commit();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_TAB, currentTab);
        for (int i = 0; i < stacks.size(); i++) {
            ArrayList<String> tags = new ArrayList<>();
            for (Fragment fragment : stacks.get(i)) {
                tags.add(fragment.getTag());
            }
            outState.putStringArrayList(KEY_STACK + i, tags);
        }
    }
}
