package com.jalroza.edcr.tm.modules.tp;

import com.jalroza.edcr.tm.modules.tp.model.FastTPPlaces;
import com.jalroza.edcr.tm.modules.tp.model.RealmTPPlace;
import com.jalroza.edcr.tm.modules.tp.model.TPForReceive;
import com.jalroza.edcr.tm.modules.tp.model.TPPlaceForTemp;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tour plan helpers shared by the day editors.
 */
public class TourPlanUtils {

    /**
     * The days of the month that have a saved plan, as text in day order, e.g. ["Copy From", "3",
     * "4", "12"]. Entry 0 is the copy menu's label, not a day.
     */
    public static List<String> getSavedTpDayList(Realm realm, int month, int year) {
        List<TPForReceive> saved = realm.where(TPForReceive.class)
                .equalTo(TPForReceive.COL_MONTH, month)
                .equalTo(TPForReceive.COL_YEAR, year)
                .equalTo(TPForReceive.COL_SHIFT, "m")
                .notEqualTo(TPForReceive.COL_CONTACT, "")
                .findAll();
        List<Integer> days = new ArrayList<>();
        for (TPForReceive tp : saved) {
            days.add(Integer.parseInt(tp.getDay()));
        }
        Collections.sort(days);

        List<String> list = new ArrayList<>();
        list.add("Copy From");
        for (Integer day : days) {
            list.add(String.valueOf(day));
        }
        return list;
    }

    /**
     * The highest RealmTPPlace id stored, or 0 when there is none; new places take the next ids.
     */
    public static long getPrevIdForPlace(Realm realm) {
        long id = 0;
        for (RealmTPPlace place : realm.where(RealmTPPlace.class).findAll()) {
            if (place.getId() > id) {
                id = place.getId();
            }
        }
        return id;
    }

    /**
     * The old day editor's places in the form the work-with and alone screens take and return.
     */
    public static ArrayList<TPPlaceForTemp> toTempPlaces(List<FastTPPlaces> places) {
        ArrayList<TPPlaceForTemp> list = new ArrayList<>();
        for (FastTPPlaces place : places) {
            TPPlaceForTemp tpPlace = new TPPlaceForTemp();
            tpPlace.setCode(place.getCode());
            tpPlace.setAlongWith(place.getAlongWith());
            list.add(tpPlace);
        }
        return list;
    }

    public static List<FastTPPlaces> toFastPlaces(List<TPPlaceForTemp> places) {
        List<FastTPPlaces> list = new ArrayList<>();
        for (TPPlaceForTemp place : places) {
            FastTPPlaces fastPlace = new FastTPPlaces();
            fastPlace.setCode(place.getCode());
            fastPlace.setAlongWith(place.getAlongWith());
            list.add(fastPlace);
        }
        return list;
    }
}
