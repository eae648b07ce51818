/*
 * Feeds ViewPager2 one NewsInfoFragment per Menu entry, built from the entry's name, code and id
 * plus the adapter's type. Every fragment that createFragment makes is also appended to the list
 * that getFragments returns. The page count is the menu list's size, or 0 when the list is null.
 */
package com.fenvelia.tuwen.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvelia.tuwen.data.Menu;
import com.fenvelia.tuwen.module.main.NewsInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class NewTabAdapter extends FragmentStateAdapter {

    List<Menu> list;
    List<NewsInfoFragment> fragments = new ArrayList<>();
    /**
     * Stays 0 when the three-argument constructor is used.
     */
    int type = 0;

    public NewTabAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Menu> list) {
        super(fragmentManager, lifecycle);
        this.list = list;
    }

    public NewTabAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Menu> list, int type) {
        super(fragmentManager, lifecycle);
        this.list = list;
        this.type = type;
    }

    public List<NewsInfoFragment> getFragments() {
        return fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        NewsInfoFragment newsInfoFragment = NewsInfoFragment.newInstance(list.get(position).getMenuName(), list.get(position).getMenuCode(), list.get(position).getId(), type);
        // Entries are appended in the order ViewPager2 asks for pages, so an index here is not a
        // page position.
        fragments.add(newsInfoFragment);
        return newsInfoFragment;
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }
}
