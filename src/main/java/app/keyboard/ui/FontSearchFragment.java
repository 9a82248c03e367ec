/*
 * Font preview list with a search box. Each text change calls filterFonts, which renders the text
 * in every style of FontTable.styles and rebuilds the RecyclerView from the results. The box swaps
 * between a search icon and a cancel icon depending on whether it holds text. The shared fontItems
 * list is cleared and refilled on each call, and a fresh FontAdapter carrying a FontItemListener
 * replaces the old one.
 */
package app.keyboard.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.ui2.FontAdapter;
import eldavo.effects.hdcamera.photoeffects.pro.R;
import model.FontItem;
import model.FontTable;

import java.util.ArrayList;

public class FontSearchFragment extends Fragment {
    public RecyclerView fontList;
    public EditText searchInput;
    public ImageView searchIcon;
    public ImageView cancelIcon;
    public FontAdapter adapter;
    /**
     * The text is used for the first fill of the list, and filterFonts overwrites it with the
     * trimmed box text whenever the box is not empty.
     */
    public String previewText = "Welcome To Font Art";
    /**
     * Backing list shared by every FontAdapter made here; filterFonts clears and refills it in
     * place.
     */
    public final ArrayList<FontItem> fontItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_standerd_theme, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fontList = (RecyclerView) view.findViewById(R.id.rv_font);
        searchInput = (EditText) view.findViewById(R.id.edt_text);
        searchIcon = (ImageView) view.findViewById(R.id.ivSearch);
        cancelIcon = (ImageView) view.findViewById(R.id.ivCancel);
        PreferenceManager.getDefaultSharedPreferences(requireContext());
        // This first adapter wraps the still-empty list, and the filterFonts call at the end of
        // this method replaces it.
        adapter = new FontAdapter(fontItems, requireActivity());
        fontList.setLayoutManager(new LinearLayoutManager(requireContext()));
        fontList.setAdapter(adapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence.toString().length() > 0) {
                    cancelIcon.setVisibility(View.VISIBLE);
                    searchIcon.setVisibility(View.GONE);
                } else {
                    cancelIcon.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.VISIBLE);
                }
                // An empty box falls back to the default sentence, so the list always shows a
                // sample rather than blank rows.
                if (charSequence.length() == 0) {
                    filterFonts("Welcome To Font Art");
                } else {
                    filterFonts(charSequence);
                }
            }
        });
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Setting empty text fires onTextChanged with length 0, which also resets the
                // icons and the list to the default sentence.
                searchInput.setText("");
                cancelIcon.setVisibility(View.GONE);
                searchIcon.setVisibility(View.VISIBLE);
            }
        });
        filterFonts(previewText);
    }

    public void filterFonts(CharSequence charSequence) {
        // Lowercasing comes first, so "Hi!" becomes "hi!" and uppercase letters still get styled.
        char[] charArray = charSequence.toString().toLowerCase().toCharArray();
        String[] strArr = new String[FontTable.styles.length];
        int i = 0;
        // The first branch runs once per style to fill strArr; the loop only ends through the
        // return in the else branch.
        while (true) {
            String[][] strArr2 = FontTable.styles;
            if (i < strArr2.length) {
                String[] strArr3 = strArr2[i];
                StringBuilder sb = new StringBuilder();
                for (char c : charArray) {
                    // map 'a'..'z' to the style's glyphs, keep other characters
                    int i2 = c - 97;
                    // For example, 'h' - 97 = 7 picks strArr3[7], and '!' gives -64 and is
                    // appended unchanged. Each style row needs at least 26 entries, or late
                    // letters throw ArrayIndexOutOfBoundsException.
                    if (i2 < 0 || i2 > 25) {
                        sb.append(c);
                    } else {
                        sb.append(strArr3[i2]);
                    }
                }
                strArr[i] = sb.toString();
                i++;
            } else {
                this.fontItems.clear();
                // previewText only follows non-empty box text, so clearing the box keeps the last
                // search in previewText.
                if (!this.searchInput.getText().toString().isEmpty()) {
                    this.previewText = this.searchInput.getText().toString().trim();
                }
                for (int i3 = 0; i3 < FontTable.styles.length; i3++) {
                    FontItem fontItem = new FontItem();
                    fontItem.text = strArr[i3];
                    // These are positions in FontTable.styles. Reordering or inserting styles
                    // moves which rows are premium.
                    if (i3 == 2 || i3 == 4 || i3 == 6 || i3 == 7 || i3 == 11 || i3 == 19 || i3 == 28 || i3 == 33 || i3 == 42 || i3 == 45 || i3 == 49 || i3 == 52 || i3 == 58 || i3 == 59 || i3 == 62 || i3 == 66 || i3 == 69 || i3 == 71 || i3 == 86 || i3 == 91 || i3 == 92) {
                        fontItem.premium = true;
                    }

                    this.fontItems.add(fontItem);
                }
                // A new layout manager and adapter are set on each call instead of updating the
                // old adapter.
                this.fontList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
                this.adapter = new FontAdapter(this.fontItems, requireActivity());
                this.fontList.setAdapter(this.adapter);
                // The listener is set only on adapters built here; the one from onViewCreated
                // never gets one, but it is replaced right away.
                this.adapter.listener = new FontItemListener(this);
                return;
            }
        }
    }
}
