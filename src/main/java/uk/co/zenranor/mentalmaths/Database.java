/*
 * Keeps a local leaderboard in an SQLite file, with one table per game mode holding an id, a name
 * and a score. Scores arrive as a Bundle with keys "name" and "score". Each save method counts the
 * table's rows to pick the next id, inserts the row and closes the connection. Each read method
 * runs a query sorted by score, highest first, and returns the entry at one position as a Bundle
 * with the same keys, or a blank name with score 0 when that position holds no row. The helper
 * base class opens the file on first use and runs onCreate or onUpgrade to build the tables.
 */
package uk.co.zenranor.mentalmaths;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

public class Database extends SQLiteOpenHelper
{

        //table variables
        private static final String TABLE_EASY = "Easy";
        private static final String TABLE_NORMAL = "Normal";
        private static final String TABLE_HARD = "Hard";
        private static final String TABLE_EXTREME = "Extreme";


        //column variables
        private static final String COLUMN_ID = "_ID";
        private static final String COLUMN_NAME = "Name";
        private static final String COLUMN_SCORE = "Score";


        //database variables
        private static final String DATABASE_NAME = "LocalLeaderboard.db";
        /**
         * Raising this number makes the helper call onUpgrade on the next open, which drops every
         * table and so discards all saved scores.
         */
        private static final int DATABASE_VERSION = 1;




    //database table SQL commands

    //create tables for each mode of the game
        private static final String CREATE_TABLE_EASY = "create table " + TABLE_EASY + "("
                + COLUMN_ID + " integer primary key not null, " +

                COLUMN_NAME + " text not null, " +

                COLUMN_SCORE + " integer not null" + ")";


    /**
     * All four tables share this schema, so the save and read methods differ only in the table
     * name they use.
     */
    private static final String CREATE_TABLE_NORMAL = "create table " + TABLE_NORMAL + "("
            + COLUMN_ID + " integer primary key not null, " +

            COLUMN_NAME + " text not null, " +

            COLUMN_SCORE + " integer not null" + ")";

    private static final String CREATE_TABLE_HARD = "create table " + TABLE_HARD + "("
            + COLUMN_ID + " integer primary key not null, " +

            COLUMN_NAME + " text not null, " +

            COLUMN_SCORE + " integer not null" + ")";


    private static final String CREATE_TABLE_EXTREME = "create table " + TABLE_EXTREME + "("
            + COLUMN_ID + " integer primary key not null, " +

            COLUMN_NAME + " text not null, " +

            COLUMN_SCORE + " integer not null" + ")";






    //class declarations
        private SQLiteDatabase database;



        /**
         * Opening is deferred: the file is created and onCreate runs only on the first
         * getWritableDatabase or getReadableDatabase call.
         */
        Database(Context context)
        {
            // A null cursor factory makes queries return the platform's default cursors.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);

        }


        /**
         * Runs only when the database file does not yet exist, or from onUpgrade after the tables
         * are dropped; creating a table that already exists would throw.
         */
        @Override
        public void onCreate(SQLiteDatabase db)
        {
            //make database command calls to create the tables
            db.execSQL(CREATE_TABLE_EASY);
            db.execSQL(CREATE_TABLE_NORMAL);
            db.execSQL(CREATE_TABLE_HARD);
            db.execSQL(CREATE_TABLE_EXTREME);
            //keep a reference to the newly created database
            this.database = db;
        }

    /**
     * Appends one row to the Easy table; the Bundle must carry a non-null "name", since that
     * column is not null and a missing key reads as null.
     */
    void saveScoreEasy(Bundle score)
    {

        database = getWritableDatabase();
        String query = "select * from " + TABLE_EASY;
        Cursor cursor = database.rawQuery(query, null);
        // The new id is the current row count plus one, so with 3 rows stored the next game gets
        // id 4.
        int gameNum = cursor.getCount() + 1;
        cursor.close();

        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, gameNum);
        values.put(COLUMN_NAME, score.getString("name"));
        // A missing "score" key reads as 0 rather than failing.
        values.put(COLUMN_SCORE, score.getInt("score"));
        // insert reports a failure by returning -1 rather than throwing; that value is not passed
        // on, so callers cannot tell whether the row was stored.
        database.insert(TABLE_EASY, null, values);
        // Closing here means the next call reopens the file through getWritableDatabase.
        database.close();

    }

    /**
     * Same steps as saveScoreEasy, on the Normal table.
     */
    void saveScoreNormal(Bundle score)
    {

        database = getWritableDatabase();
        String query = "select * from " + TABLE_NORMAL;
        Cursor cursor = database.rawQuery(query, null);
        int gameNum = cursor.getCount() + 1;
        cursor.close();

        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, gameNum);
        values.put(COLUMN_NAME, score.getString("name"));
        values.put(COLUMN_SCORE, score.getInt("score"));
        database.insert(TABLE_NORMAL, null, values);
        database.close();

    }

    /**
     * Same steps as saveScoreEasy, on the Hard table.
     */
    void saveScoreHard(Bundle score)
    {

        database = getWritableDatabase();
        String query = "select * from " + TABLE_HARD;
        Cursor cursor = database.rawQuery(query, null);
        int gameNum = cursor.getCount() + 1;
        cursor.close();

        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, gameNum);
        values.put(COLUMN_NAME, score.getString("name"));
        values.put(COLUMN_SCORE, score.getInt("score"));
        database.insert(TABLE_HARD, null, values);
        database.close();


    }


    /**
     * Same steps as saveScoreEasy, on the Extreme table.
     */
    void saveScoreExtreme(Bundle score)
    {

        database = getWritableDatabase();
        String query = "select * from " + TABLE_EXTREME;
        Cursor cursor = database.rawQuery(query, null);
        int gameNum = cursor.getCount() + 1;
        cursor.close();

        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, gameNum);
        values.put(COLUMN_NAME, score.getString("name"));
        values.put(COLUMN_SCORE, score.getInt("score"));
        database.insert(TABLE_EXTREME, null, values);
        database.close();

    }


    /**
     * Returns the entry at a zero-based rank, where rank 0 is the highest score; the whole table
     * is queried on every call, so listing ten ranks runs ten queries.
     */
    Bundle getScoresEasy(int currentItemPosition)
    {
        database = getReadableDatabase();
        Bundle score = new Bundle();
        // Rows with equal scores have no defined order, so their ranks can swap between queries.
        String query = "select * from " + TABLE_EASY + " order by " + COLUMN_SCORE + " desc";
        Cursor cursor = database.rawQuery(query, null);

        // moveToPosition fails for a position past the last row or below 0, e.g. position 5 in a
        // table of 3 rows, which falls through to the blank entry.
        if (cursor.moveToPosition(currentItemPosition))
        {
            score.putString("name", cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            score.putInt("score", cursor.getInt(cursor.getColumnIndex(COLUMN_SCORE)));
            cursor.close();
        } else
            {
                cursor.close();
                score = new Bundle();
                // The placeholder is a single space and a score of 0, so an empty rank still
                // renders as a row.
                score.putString("name", " ");
                score.putInt("score", 0);
            }

        return score;

    }

    /**
     * Same as getScoresEasy, reading the Normal table.
     */
    Bundle getScoresNormal(int currentItemPosition)
    {
        database = getReadableDatabase();
        Bundle score = new Bundle();
        String query = "select * from " + TABLE_NORMAL + " order by " + COLUMN_SCORE + " desc";
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToPosition(currentItemPosition))
        {
            score.putString("name", cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            score.putInt("score", cursor.getInt(cursor.getColumnIndex(COLUMN_SCORE)));
            cursor.close();
        } else
            {
                cursor.close();
                score=new Bundle();
                score.putString("name", " ");
                score.putInt("score", 0);
                }


        return score;

    }

    /**
     * Same as getScoresEasy, reading the Hard table.
     */
    Bundle getScoresHard(int currentItemPosition)
    {
        database = getReadableDatabase();
        Bundle score = new Bundle();
        String query = "select * from " + TABLE_HARD + " order by " + COLUMN_SCORE + " desc";
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToPosition(currentItemPosition))
        {
            score.putString("name", cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            score.putInt("score", cursor.getInt(cursor.getColumnIndex(COLUMN_SCORE)));
            cursor.close();
        } else
            {
                cursor.close();
                score=new Bundle();
                score.putString("name", " ");
                score.putInt("score", 0);
            }


        return score;

    }

    /**
     * Same as getScoresEasy, but reads the Extreme table.
     */
    Bundle getScoresExtreme(int currentItemPosition)
    {
        database = getReadableDatabase();
        Bundle score = new Bundle();
        String query = "select * from " + TABLE_EXTREME + " order by " + COLUMN_SCORE + " desc";
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToPosition(currentItemPosition))
        {
            score.putString("name", cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            score.putInt("score", cursor.getInt(cursor.getColumnIndex(COLUMN_SCORE)));
            cursor.close();
        } else
            {
                cursor.close();
                score = new Bundle();
                score.putString("name", " ");
                score.putInt("score", 0);
            }

        return score;

    }

    /**
     * Every stored score is lost on upgrade: the four tables are dropped, old rows are not copied,
     * and onCreate builds them empty again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {


        //execute SQL commands to refresh database
        String deleteTable = "DROP TABLE IF EXISTS " + TABLE_EASY;
        String deleteTable2 = "DROP TABLE IF EXISTS " + TABLE_NORMAL;
        String deleteTable3 = "DROP TABLE IF EXISTS " + TABLE_HARD;
        String deleteTable4 = "DROP TABLE IF EXISTS " + TABLE_EXTREME;
        db.execSQL(deleteTable);
        db.execSQL(deleteTable2);
        db.execSQL(deleteTable3);
        db.execSQL(deleteTable4);
        //call already declared method to create the tables as per stated above
        onCreate(db);
    }

}
