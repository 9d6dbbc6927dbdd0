/*
 * Displays cheats that match a set of search filters in a RecyclerView, loading them off the main
 * thread. onCreate builds the filter settings, starts an AsyncCheatLoaderTask and creates the
 * adapter with an empty list. The settings are either those passed in through
 * setSearchQuerySettings or, after recreation, ones rebuilt from the saved Bundle. onCreateView
 * attaches the adapter, and the task reports back through searchFinished, which fills the adapter
 * or switches to the no-results text. onSaveInstanceState stores the first platform, genre and
 * favorite value so the same filters can be rebuilt later.
 */
package com.jalrelix.gta_database.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.database.SearchParameter;
import com.jalrelix.gta_database.database.SearchQuerySettingsCheats;
import com.jalrelix.gta_database.database.multithreading.AsyncCheatLoaderTask;
import com.jalrelix.gta_database.database.multithreading.CheatDataHolder;
import com.jalrelix.gta_database.database.multithreading.CheatSearchResult;
import com.jalrelix.gta_database.listview_adapters.CheatsAdapterRecyclerView;
import com.jalrelix.gta_database.utils.Cheat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Cheats_Fragment extends Fragment implements CheatSearchResult {

    private CheatsAdapterRecyclerView carv;
    private AsyncCheatLoaderTask asyncSearch;
    /**
     * Filter settings for the search. They must be set before onCreate unless the fragment is
     * being restored, and onSaveInstanceState reads them again.
     */
    private SearchQuerySettingsCheats sqs;
    private TextView no_results;
    private RecyclerView recyclerView;

    public Cheats_Fragment(){
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the framework uses the empty constructor and setSearchQuerySettings is not
        // called, so the filters are rebuilt from the three strings written in
        // onSaveInstanceState, each as an exact match; this replaces any settings given earlier.
        if(savedInstanceState != null) {

            sqs = new SearchQuerySettingsCheats();

            sqs.getPlatform().addValueString(savedInstanceState.getString("platform"));
            sqs.getPlatform().setSearchParameter(SearchParameter.EXACTLY_LIKE);

            sqs.getGenre().addValueString(savedInstanceState.getString("genre"));
            sqs.getGenre().setSearchParameter(SearchParameter.EXACTLY_LIKE);

            sqs.getIsFavorite().addValueString(savedInstanceState.getString("favorite"));
            sqs.getIsFavorite().setSearchParameter(SearchParameter.EXACTLY_LIKE);
        }

        ArrayList<Cheat> cheats = new ArrayList<>();
        this.asyncSearch = new AsyncCheatLoaderTask();

        CheatDataHolder holder = new CheatDataHolder();
        // The task holds the fragment only through a WeakReference, so a running search does not
        // keep the fragment from being garbage collected.
        holder.listener = new WeakReference<>(this);

        // The adapter starts empty so onCreateView can attach it before the search has finished;
        // searchFinished later swaps in the results.
        this.carv = new CheatsAdapterRecyclerView(cheats);

        holder.sqlOrderBy = null;
        holder.sqsc = sqs;

        // The search starts here, before the views exist, and its result is delivered to
        // searchFinished.
        this.asyncSearch.execute(holder);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflator, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflator.inflate(R.layout.fragment_cheats_psxbox, container, false);

        no_results = (TextView) v.findViewById(R.id.cheat_no_results);
        recyclerView = (RecyclerView) v.findViewById(R.id.cheats_psxbox_recyclerview);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(v.getContext());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(carv);

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Only the first value of each filter is kept, matching the single value per filter that
        // onCreate adds when restoring.
        savedInstanceState.putString("platform",sqs.getPlatform().getFirstValueString());
        savedInstanceState.putString("genre",sqs.getGenre().getFirstValueString());
        savedInstanceState.putString("favorite",sqs.getIsFavorite().getFirstValueString());
    }

    @Override
    public void searchFinished(ArrayList<Cheat> cheats) {
        // With an empty result the list is hidden and the adapter keeps its previous contents;
        // otherwise the new list replaces the old one and notifyDataSetChanged makes the
        // RecyclerView redraw it.
        if(cheats.size() > 0) {
            no_results.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            carv.changeList(cheats);
            carv.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            no_results.setVisibility(View.VISIBLE);
        }
    }

    public void setSearchQuerySettings(SearchQuerySettingsCheats sqs){
        this.sqs = sqs;
    }
}
