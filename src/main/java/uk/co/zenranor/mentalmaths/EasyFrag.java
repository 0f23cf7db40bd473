package uk.co.zenranor.mentalmaths;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the top ten ranks of the easy leaderboard, highest score first.
 */
public class EasyFrag extends Fragment
{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_easy, container, false);

        //one row per rank with its name and score; a rank with no entry shows the empty entry
        Database database = new Database(getActivity());
        List<String> ranks = new ArrayList<String>();
        for (int i = 0; i < 10; i++)
        {
            Bundle score = database.getScoresEasy(i);
            ranks.add((i + 1) + ". " + score.getString("name") + "  " + score.getInt("score"));
        }
        database.close();

        ListView lvEasy = (ListView)view.findViewById(R.id.lvEasy);
        lvEasy.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, ranks));
        return view;
    }
}
