package com.jalrelix.gta_database.listview_adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.database.SQL_Template.Cheat_Entry;
import com.jalrelix.gta_database.utils.Cheat;
import com.jalrelix.gta_database.utils.StaticObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying the Cheats in a RecyclerView.
 */
public class CheatsAdapterRecyclerView extends RecyclerView.Adapter<CheatsAdapterRecyclerView.CheatsPSXBOXHolder>
{

    /**
     * The adapter keeps this reference rather than a copy, so later changes to the list only show
     * up after notifyDataSetChanged; changeList swaps it wholesale.
     */
    private List<Cheat>     cheats;
    /**
     * One shared field reused by every bind and every click, so it holds whichever cheat was
     * touched last, not the cheat of a particular row.
     */
    private Cheat c;

    /**
     * Constructor, that sets the list of Cheats.
     * @param cheats The list of Cheats to display
     */
    public CheatsAdapterRecyclerView(List<Cheat> cheats)
    {
        this.cheats = cheats;
    }

    @Override
    public CheatsPSXBOXHolder onCreateViewHolder(ViewGroup parent, int viewType)                // Creates the view of a item in the RecyclerView
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate( R.layout.list_item_cheats, parent, false);       // inflates the List_item_view
        return new CheatsPSXBOXHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CheatsPSXBOXHolder holder, int position)                                             // sets the images, texts and favourite star
    {
        // The row is looked up by getAdapterPosition rather than the position argument; the two
        // agree during a normal bind.
        c = cheats.get(holder.getAdapterPosition());

        //OnClick listener to mark/unmark the item as favourite.
        holder.icon_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the cheat up again at click time, because the holder may have been rebound
                // to another row since the listener was attached. While the list waits for its next
                // layout the holder has no position, and the tap is dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                c = cheats.get(holder.getAdapterPosition());
                // Flips the flag in memory, the star icon and the database row together, so the
                // star stays right after rebinding without a reload.
                if(c.is_favourite()){                                                   // if the entry is marked as favourite
                    c.setIs_favourite(false);
                    holder.icon_favourite.setImageResource(R.drawable.ic_star_border_gold_38dp);
                    StaticObjects.databaseManager.setCheatFavorite(c.getId(), false);
                }else{                                                                  // if the entry is not marked as favourite
                    c.setIs_favourite(true);
                    holder.icon_favourite.setImageResource(R.drawable.ic_star_gold_38dp);
                    StaticObjects.databaseManager.setCheatFavorite(c.getId(), true);
                }
            }
        });

        holder.name.setText(c.getName());                                           // sets the name of the item in the list_item_view
        // Cellphone codes are shown with hyphens every three characters from the end, for example
        // "2345678" becomes "2-345-678".
        holder.cellphone_cheat.setText(setHyphen(c.getCellphoneCheat()));               // sets the cellphone_cheat

        holder.description.setText(c.getDescription());                                  // sets the description
        // The platform string is compared with exact case, so only "PC" takes the keyboard branch;
        // any other value is treated as a console.
        if(c.getPlatform().equals("PC")) {                                              // if the Cheat is for PC, received by getPlatform()
            holder.keyboard_cheat.setText(c.getKeyboardCheat());                        // sets the keyboard_cheat
            // Each branch shows its own view again, since a recycled holder may come from the
            // other platform.
            holder.keyboard_cheat.setVisibility(View.VISIBLE);
            holder.linlayout_images.setVisibility(View.GONE);                           // hides the LinearLayout for the images of the buttons

        } else {                                                                        // for the console platforms
            holder.keyboard_cheat.setVisibility(View.GONE);                             // hides the keyboard_cheat
            holder.linlayout_images.setVisibility(View.VISIBLE);

            // sets the images of the Buttons as received by getIdtoImageByString()
            holder.icon00.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage00(), c.getPlatform()));
            holder.icon01.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage01(), c.getPlatform()));
            holder.icon02.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage02(), c.getPlatform()));
            holder.icon03.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage03(), c.getPlatform()));
            holder.icon04.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage04(), c.getPlatform()));
            holder.icon05.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage05(), c.getPlatform()));
            holder.icon06.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage06(), c.getPlatform()));
            holder.icon07.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage07(), c.getPlatform()));
            holder.icon08.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage08(), c.getPlatform()));
            holder.icon09.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage09(), c.getPlatform()));
            holder.icon10.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage10(), c.getPlatform()));
            holder.icon11.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage11(), c.getPlatform()));
            holder.icon12.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage12(), c.getPlatform()));
            holder.icon13.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage13(), c.getPlatform()));
            holder.icon14.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage14(), c.getPlatform()));
            holder.icon15.setImageResource(Cheat_Entry.getIdtoImageByString(c.getImage15(), c.getPlatform()));

            // A value of "-1" in slot twelve marks that the third row of buttons is unused.
            if(c.getImage12().equals("-1")) {                                           // if the row 3 of ImageView are not needed
                holder.linlayout_images_row_3.setVisibility(View.GONE);                 // hides this row
            } else {
                // Holders are reused, so the row has to be shown again explicitly; otherwise a row
                // hidden for one cheat stays hidden for the next.
                holder.linlayout_images_row_3.setVisibility(View.VISIBLE);              // shows the row again on recycled views
            }
        }

        // Set on every bind so a recycled holder never keeps the previous cheat's star.
        if(c.is_favourite()){                                                           // set the image for the favorites-star
            holder.icon_favourite.setImageResource(R.drawable.ic_star_gold_38dp);
        } else {
            holder.icon_favourite.setImageResource(R.drawable.ic_star_border_gold_38dp);
        }
    }

    @Override
    public int getItemCount() // returns the size of the list
    {
        return cheats.size();
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void changeList(ArrayList<Cheat> cheats)
    {
        this.cheats = cheats;
        this.notifyDataSetChanged();
    }

    /**
     * Inserts a hyphen every three characters, counted from the end of the string.
     */
    public String setHyphen(String s){
        StringBuilder sb = new StringBuilder(s);
        int i = sb.length() - 3;
        // The loop stops at i >= 1 so a hyphen is never put in front of the first character.
        while(i >= 1){
            try {
                sb.insert(i, '-');
            } catch (Exception e){

            }
            // Steps back three places per group; once i drops below 1 there are no more groups to
            // split.
            i -= 3;
        }
        return sb.toString();
    }

    /**
     * Every view is looked up once here so binding does not have to search the layout tree again.
     */
    class CheatsPSXBOXHolder extends RecyclerView.ViewHolder    // creates a the object Holder with all Elements to fill
    {
        private ImageView icon00;
        private ImageView icon01;
        private ImageView icon02;
        private ImageView icon03;
        private ImageView icon04;
        private ImageView icon05;
        private ImageView icon06;
        private ImageView icon07;
        private ImageView icon08;
        private ImageView icon09;
        private ImageView icon10;
        private ImageView icon11;
        private ImageView icon12;
        private ImageView icon13;
        private ImageView icon14;
        private ImageView icon15;

        private LinearLayout linlayout_images_row_3;
        private LinearLayout linlayout_images;
        private TextView keyboard_cheat;
        private TextView name;

        private ImageView icon_favourite;

        private TextView description;
        private TextView cellphone_cheat;

        private CheatsPSXBOXHolder(View itemView)
        {
            super(itemView);

            icon00 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_00);
            icon01 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_01);
            icon02 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_02);
            icon03 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_03);
            icon04 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_04);
            icon05 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_05);
            icon06 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_06);
            icon07 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_07);
            icon08 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_08);
            icon09 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_09);
            icon10 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_10);
            icon11 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_11);
            icon12 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_12);
            icon13 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_13);
            icon14 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_14);
            icon15 = (ImageView)itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_15);

            linlayout_images_row_3 = (LinearLayout) itemView.findViewById(R.id.list_item_cheats_linlayout_row_3);
            linlayout_images = (LinearLayout) itemView.findViewById(R.id.list_item_cheats_images);
            keyboard_cheat = (TextView) itemView.findViewById(R.id.list_item_cheats_keyboard_cheat);
            name = (TextView)itemView.findViewById(R.id.list_item_cheats_psxbox_name);

            icon_favourite = (ImageView) itemView.findViewById(R.id.list_item_cheats_psxbox_imageview_favorites);

            description = (TextView) itemView.findViewById(R.id.list_item_cheats_psxbox_description);
            cellphone_cheat = (TextView) itemView.findViewById(R.id.list_item_cheats_psxbox_cellphone_cheat);
        }
    }
}
