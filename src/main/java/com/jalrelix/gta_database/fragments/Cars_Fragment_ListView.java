/*
 * Shows a list of vehicle previews that a background search produces. onCreate creates an empty
 * adapter and starts an AsyncSearchTask with a SearchDataHolder, which carries the shared query
 * settings from StaticObjects, their sort order and a weak reference to this fragment as the
 * listener. onCreateView attaches that adapter and shows only the progress bar. The task later
 * calls back searchFinished, which swaps in the list or the no-results text, and iconsLoaded,
 * which redraws the rows.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.database.multithreading.AsyncSearchResults;
import com.jalrelix.gta_database.database.multithreading.AsyncSearchTask;
import com.jalrelix.gta_database.database.multithreading.SearchDataHolder;
import com.jalrelix.gta_database.listview_adapters.VehiclePreviewAdapterRecyclerView;
import com.jalrelix.gta_database.utils.StaticObjects;
import com.jalrelix.gta_database.utils.VehiclePreview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Cars_Fragment_ListView extends Fragment implements AsyncSearchResults {

    int containerID;

    private AsyncSearchTask asyncSearch;
    VehiclePreviewAdapterRecyclerView vparv;
    RecyclerView recyclerView;
    TextView no_results;
    ProgressBar progressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is made here, before any view exists, so that onCreateView can attach it and
        // searchFinished can fill it whichever of them comes first.
        ArrayList<VehiclePreview> vehicles = new ArrayList<>();
        asyncSearch = new AsyncSearchTask();
        SearchDataHolder holder = new SearchDataHolder();
        // A weak reference lets the task report back without keeping the fragment alive.
        holder.listener = new WeakReference<>(this);
        vparv = new VehiclePreviewAdapterRecyclerView(vehicles, getActivity().getSupportFragmentManager() ,containerID, getActivity());
        holder.sqlOrderBy = StaticObjects.sqs.getSortby();
        holder.sqs = StaticObjects.sqs;
        // The search starts as soon as the fragment is created, while the view is still being
        // built.
        asyncSearch.execute(holder);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_recyclerview,container,false);
        recyclerView = view.findViewById(R.id.vehicle_preview_recyclerview);
        no_results = view.findViewById(R.id.vehicle_preview_textview);
        progressBar = view.findViewById(R.id.vehicle_loading_bar);
        LinearLayoutManager llm = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(vparv);
        // The list stays hidden and the progress bar visible until searchFinished reports the
        // results.
        recyclerView.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);

        return view;
    }


    @Override
    public void searchFinished(ArrayList<VehiclePreview> vehicles) {
        progressBar.setVisibility(View.GONE);
        // With zero results the list stays hidden and the no-results text is shown instead.
        if(vehicles.size() > 0) {
            no_results.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            vparv.changeList(vehicles);
        } else {
            recyclerView.setVisibility(View.GONE);
            no_results.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void iconsLoaded() {
        // Redraws every row so that icons loaded after the list was filled appear.
        vparv.notifyDataSetChanged();
    }
}
