/*
 * Shows keyboard themes in a two-column grid under a horizontal category row, fetched per category
 * through the Retrofit ThemeApiService. onViewCreated finds the views and requests category "0".
 * loadThemes shows the progress panel and enqueues the request, and ThemeDataCallback then fills
 * the category row and the grid or shows the no-data panel. Its nested category listener calls
 * loadThemes again for the picked category, and its theme listener opens an ApplyThemeSheet. The
 * selected category index lives on the host KeyboardMainActivityLlama, and each response
 * highlights it again.
 */
package app.keyboard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.ui2.CategoryAdapter;
import app.keyboard.ui2.ThemeAdapter;
import common.ApiClient;
import common.ThemeApiService;
import app.base.AdHostActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ApiRequestBuilder;
import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import eldavo.effects.hdcamera.photoeffects.pro.Model.KeyboardDataModel;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.util.ArrayList;

public class KeyboardThemeFragment extends Fragment {
    /**
     * Set by each loadThemes call that passes its guards. openCategory reads selectedCategoryIndex
     * through it, which relies on an earlier load having set it.
     */
    public KeyboardMainActivityLlama hostActivity;
    /**
     * ThemeAdapter is handed this same list object. Each non-empty response clears and refills it,
     * and ThemeListenerImpl indexes it by the tapped position, so grid positions match the indexes
     * here.
     */
    public ArrayList<KeyboardDataModel.ThemeDatum> themes=new ArrayList<>();
    public RecyclerView themeRecycler;
    public RecyclerView categoryRecycler;
    /**
     * Built on the first response that carries categories and kept afterwards; later responses
     * only attach it again.
     */
    public CategoryAdapter categoryAdapter;
    public ThemeAdapter themeAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * loadThemes and the callback switch these together with themeRecycler so that one of the
     * three is visible. The category row is only ever made visible in this class.
     */
    public LinearLayout progressLayout, noDataLayout;
    public Call<KeyboardDataModel> themeCall;
    public static final int INITIAL_CATEGORY_INDEX = 0;

    public KeyboardThemeFragment() {
        // Required empty public constructor

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theme_monkey, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryRecycler = view.findViewById(R.id.rvSelectCategory);
        themeRecycler = view.findViewById(R.id.rvThemes);
        progressLayout = view.findViewById(R.id.linShowProgress);
        noDataLayout = view.findViewById(R.id.linNoData);
        // The first load asks for category "0", so the highlight starts on the first category, also
        // when the pager makes this view again.
        ((KeyboardMainActivityLlama) requireActivity()).selectedCategoryIndex = INITIAL_CATEGORY_INDEX;
        // The views must already be found at this point, because loadThemes changes their
        // visibility at once.
        loadThemes("0");

        // The cast throws ClassCastException if the host is not an AdHostActivity. The ad load is
        // skipped once the activity is gone or finishing.
        if (getActivity()!= null && !getActivity().isFinishing()) {
            AppClassCaller.getInstance().loadInterstitial((AdHostActivity) getActivity());
        }
    }


    /**
     * Must run only after onViewCreated has set the layouts and recyclers. It returns without a
     * word while the activity is missing or finishing, and then leaves the panels as they were.
     */
    public final void loadThemes(String categoryId) {
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;

        hostActivity = (KeyboardMainActivityLlama) getActivity();

        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        themeRecycler.setVisibility(View.GONE);

        // the request is signed over version, platform and category
        String finalId = "5.4android" + categoryId;

        // For category "3", finalId is "5.4android3". Its signature goes first to getThemes,
        // followed by the same platform, version and category as separate values.
        String id = ApiRequestBuilder.signature(finalId);

        themeCall = ApiClient.getClient()
                .create(ThemeApiService.class)
                .getThemes(id, "android", "5.4", categoryId);

        // The call is asynchronous: the result arrives later in ThemeDataCallback, which also
        // builds the listeners for the row and the grid.
        themeCall.enqueue(new ThemeDataCallback());
    }

    /**
     * The answer to loadThemes. The category row's and the grid's listeners are nested in it, and
     * the ui2 click listeners reach the fragment through their outer fields.
     */
    public class ThemeDataCallback implements Callback<KeyboardDataModel> {
        public final KeyboardThemeFragment outer = KeyboardThemeFragment.this;

            @Override
            public void onResponse(Call<KeyboardDataModel> call, Response<KeyboardDataModel> response) {

                // Only status 200 counts. Any other code, including other 2xx codes, ends in the
                // no-data panel.
                if (response.code() == 200) {
                    KeyboardDataModel model =  response.body();

                        // A response that arrives after the activity has gone returns here and
                        // touches no views.
                        if (getActivity() == null) return;
                        if (getActivity().isFinishing()) return;

                        if (model != null) {

                            if (model.getCategoryData() != null) {
                                // The category adapter is built only on the first response. Every
                                // response selects the host activity's selectedCategoryIndex, the category
                                // the user picked last (INITIAL_CATEGORY_INDEX at first).
                                if (categoryAdapter == null) {
                                    // The adapter starts at INITIAL_CATEGORY_INDEX, and
                                    // selectCategory below then applies the index stored on the
                                    // host.
                                    categoryAdapter = new CategoryAdapter(requireContext(),
                                            model.getCategoryData(),
                                            INITIAL_CATEGORY_INDEX);
                                    categoryRecycler.setHasFixedSize(true);
                                    categoryRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                                    categoryRecycler.setAdapter(categoryAdapter);
                                    categoryAdapter.selectCategory(hostActivity.selectedCategoryIndex);
                                    categoryAdapter.listener = new CategoryListenerImpl();
                                } else {

                                    // categoryRecycler may be a new view after onViewCreated runs
                                    // again, so the kept adapter and a new layout manager are
                                    // attached to it on every response. The listener set at
                                    // creation stays on the adapter.
                                    categoryRecycler.setHasFixedSize(true);
                                    categoryRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                                    categoryRecycler.setAdapter(categoryAdapter);
                                    categoryAdapter.selectCategory(hostActivity.selectedCategoryIndex);
                                }

                                categoryRecycler.setVisibility(View.VISIBLE);
                            }

                            // A null or empty theme list shows the no-data panel and leaves the
                            // category row as it is, so another category can still be picked.
                            if (model.getThemeData() != null) {

                                if (model.getThemeData().size() > 0) {


                                    // THEMES
                                    themes.clear();
                                    // The list object stays the same, but a new adapter and a new
                                    // ThemeListenerImpl wrap it on every response.
                                    themes.addAll(model.getThemeData());
                                    gridLayoutManager = new GridLayoutManager(getActivity(),2);
                                    themeRecycler.setLayoutManager(gridLayoutManager);
                                    themeRecycler.setItemAnimator(new DefaultItemAnimator());
                                    themeAdapter = new ThemeAdapter(themes,
                                            getActivity(), new ThemeListenerImpl());
                                    themeRecycler.setAdapter(themeAdapter);


                                    progressLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.GONE);
                                    themeRecycler.setVisibility(View.VISIBLE);
                                    categoryRecycler.setVisibility(View.VISIBLE);
                                } else {
                                    progressLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    themeRecycler.setVisibility(View.GONE);
                                }

                            } else{
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                themeRecycler.setVisibility(View.GONE);
                            }
                        } else {
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            themeRecycler.setVisibility(View.GONE);
                        }



                } else {
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    themeRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<KeyboardDataModel> call, Throwable t) {
                // If the activity is gone nothing changes. Otherwise the panels switch to no-data
                // on the UI thread, as the failed branches of onResponse do.
                if(getActivity()!=null && !getActivity().isFinishing()){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            themeRecycler.setVisibility(View.GONE);
                        }
                    });
                }
            }

        /** The category row's listener: CategoryClickListener and CategoryAdCallback open a category through it. */
        public class CategoryListenerImpl implements CategoryAdapter.CategoryListener {
            public final ThemeDataCallback outer = ThemeDataCallback.this;

            /** Loads the category's themes and keeps it highlighted, also once the answer arrives. */
            public void openCategory(String categoryId, int position) {
                // outer.outer goes from this listener to its callback and then to the fragment.
                KeyboardThemeFragment fragment = outer.outer;
                // loadThemes shows progress and sends the request first, and then the highlight
                // and the stored index move to position. The response reads that stored index back
                // through selectCategory, so the picked category stays highlighted.
                fragment.loadThemes(categoryId);
                fragment.categoryAdapter.selectCategory(position);
                fragment.hostActivity.selectedCategoryIndex = position;
            }
        }

        /** The grid's listener: a theme tap opens the apply sheet through it (after the ad for a free user). */
        public class ThemeListenerImpl implements ThemeAdapter.ThemeClickListener {
            public final ThemeDataCallback outer = ThemeDataCallback.this;

            public void openTheme(int position) {
                KeyboardThemeFragment outerHolder = outer.outer;
                // position indexes the same themes list the grid shows, so the sheet gets the
                // tapped theme. It is shown in the child fragment manager, so it belongs to this
                // fragment.
                new ApplyThemeSheet(outerHolder.themes.get(position), 3)
                        .show(outerHolder.getChildFragmentManager(), "Basic Info");
            }
        }
    }

}
