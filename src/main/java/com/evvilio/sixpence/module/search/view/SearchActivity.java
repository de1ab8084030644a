/*
 * Runs the search screen around a FloatingSearchView. Submitting a query or clicking a suggestion
 * leads to search, which saves the text as history through SearchSuggestPresenter and looks up
 * artists through SearchPresenter. Results come back to searchResult, which fills the
 * ArtistAdapter or shows a not-found message. Each time the bar gains focus, history is loaded
 * into list and shown as suggestions with the typed text highlighted.
 */
package com.evvilio.sixpence.module.search.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.arlib.floatingsearchview.util.Util;
import com.blankj.utilcode.util.StringUtils;
import com.evvilio.sixpence.R;
import com.evvilio.sixpence.base.BaseActivity;
import com.evvilio.sixpence.bean.suggestion.SearchHistorySuggestion;
import com.evvilio.sixpence.dao.ArtistsJoinPics;
import com.evvilio.sixpence.dao.SearchHistory;
import com.evvilio.sixpence.module.artist.view.adapter.ArtistAdapter;
import com.evvilio.sixpence.module.search.contract.SearchContract;
import com.evvilio.sixpence.module.search.contract.SearchSuggestContract;
import com.evvilio.sixpence.module.search.presenter.SearchPresenter;
import com.evvilio.sixpence.module.search.presenter.SearchSuggestPresenter;
import com.evvilio.sixpence.widget.LayoutLoad;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchActivity extends BaseActivity implements SearchSuggestContract.View, SearchContract.View {
    @BindView(R.id.floating_search_view)
    FloatingSearchView mSearchView;
    @BindView(R.id.load)
    LayoutLoad mLoad;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvData)
    RecyclerView mRvData;
    private ArtistAdapter mAdapter;
    /**
     * Starts as the adapter's list; searchResult replaces this reference and hands the new list to
     * the adapter through setNewData.
     */
    private List<ArtistsJoinPics> mList = new ArrayList<>();

    /**
     * Last submitted or clicked query, shown again as the bar title when focus clears; it is set
     * even when a blank query is rejected.
     */
    private String mLastQuery = "";
    /**
     * Never set to true in this class, so suggestions get black text with #787878 highlights.
     */
    private boolean mIsDarkSearchTheme = false;
    SearchSuggestContract.Presenter presenter;

    SearchContract.Presenter searchPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must come before initParam, which uses the bound mRvData.
        ButterKnife.bind(this);
        initParam();
        initView();
        initEvent();
        // 搜索保存组件
        presenter = new SearchSuggestPresenter(this, this);
        // The presenters are created after the listeners are registered, which holds because the
        // listeners use them only on later user events.
        searchPresenter = new SearchPresenter(this, this);
    }

    public void initParam() {
        mAdapter = new ArtistAdapter(this, R.layout.item_artist_list, mList);
        mRvData.setLayoutManager(new LinearLayoutManager(this));
        mRvData.setAdapter(mAdapter);
    }

    public void initView() {

    }

    private void initEvent() {
        // Pull-to-refresh does not search again; after 500 ms it only hides the spinner if it is
        // still showing.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 500);
            }
        });

        // Home button closes the search screen
        mSearchView.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
            @Override
            public void onHomeClicked() {
                finish();
            }
        });

        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                Log.d("ContentValues", "onSuggestionClicked()");
                // A clicked suggestion is searched as it is, with no blank check, and search also
                // saves it to history again.
                mLastQuery = searchSuggestion.getBody();
                mSearchView.setSearchText(mLastQuery);
                search(mLastQuery);
            }

            @Override
            public void onSearchAction(String query) {
                mLastQuery = query;
                // Blank or whitespace-only queries show a toast and are neither searched nor
                // saved.
                if (StringUtils.isEmpty(query.trim())) {
                    Toast.makeText(SearchActivity.this, R.string.search_info, Toast.LENGTH_SHORT).show();
                } else {
                    search(mLastQuery);
                }
                Log.d("ContentValues", "onSearchAction()");
            }
        });

        mSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {
                // History is read from the database again every time the bar gains focus.
                presenter.list();
            }

            @Override
            public void onFocusCleared() {
                mSearchView.setSearchBarTitle(mLastQuery);
                Log.d("ContentValues", "onFocusCleared()");
            }
        });

        mSearchView.setOnBindSuggestionCallback(new SearchSuggestionsAdapter.OnBindSuggestionCallback() {
            @Override
            public void onBindSuggestion(View suggestionView, ImageView leftIcon, TextView textView, SearchSuggestion item, int itemPosition) {
                // The cast holds because list is the only place that supplies suggestions, and it
                // builds only SearchHistorySuggestion objects.
                SearchHistorySuggestion suggestion = (SearchHistorySuggestion) item;
                String textColor = mIsDarkSearchTheme ? "#ffffff" : "#000000";
                String textLight = mIsDarkSearchTheme ? "#bfbfbf" : "#787878";
                // History entries get the history icon tinted in the text color at 36% opacity;
                // other entries get no icon and zero alpha.
                if (suggestion.getIsHistory()) {
                    leftIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_history_black_24dp, null));
                    Util.setIconColor(leftIcon, Color.parseColor(textColor));
                    leftIcon.setAlpha(.36f);
                } else {
                    leftIcon.setAlpha(0.0f);
                    leftIcon.setImageDrawable(null);
                }

                textView.setTextColor(Color.parseColor(textColor));
                // Highlight the typed query inside the suggestion text (matched literally)
                String text = suggestion.getBody()
                        .replaceFirst(Pattern.quote(mSearchView.getQuery()),
                                Matcher.quoteReplacement("<font color=\"" + textLight + "\">" + mSearchView.getQuery() + "</font>"));
                // Example: body "blue sky" with query "sky" becomes "blue <font
                // color="#787878">sky</font>", which fromHtml renders with sky in gray; only the
                // first case-sensitive match is wrapped.
                textView.setText(Html.fromHtml(text));
            }
        });

    }


    private void search(String query) {

        // Both calls are asynchronous, so the history write and the search finish in no fixed
        // order, and neither waits for the other.
        presenter.save(query);
        searchPresenter.search(query);
    }

    @Override
    public void list(List<SearchHistory> list) {
        // A null or empty history leaves the suggestions already on screen unchanged.
        if (list != null && list.size() > 0) {
            List<SearchSuggestion> suggestions = new ArrayList<>();
            for (SearchHistory bean : list) {
                SearchHistorySuggestion historySuggestion = new SearchHistorySuggestion(bean.getContent());
                historySuggestion.setIsHistory(true);
                suggestions.add(historySuggestion);
            }
            mSearchView.swapSuggestions(suggestions);
        }
    }

    @Override
    public void searchResult(List<ArtistsJoinPics> list) {
        mList = list;
        // The load view is made visible first and hidden again only when there are results;
        // otherwise it stays up with the not-found message.
        mLoad.setVisibility(View.VISIBLE);
        if (mList != null && mList.size() > 0) {
            mLoad.setVisibility(View.GONE);
            mAdapter.setNewData(mList);
            mAdapter.notifyDataSetChanged();
        } else {
            // The adapter is handed the empty or null list as well, and no notifyDataSetChanged
            // follows in this branch.
            mAdapter.setNewData(mList);
            mLoad.showNotFound(getString(R.string.nothing_found));
        }
    }
}
