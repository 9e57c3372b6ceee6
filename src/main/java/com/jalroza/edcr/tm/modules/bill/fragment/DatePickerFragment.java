/*
 * Date dialog for the bill screen that opens on today's date. Once the server returns its time in
 * milliseconds, days after that moment can no longer be chosen. The chosen date goes to the target
 * fragment set by the caller, which must be a DetailsFragment.
 */
package com.jalroza.edcr.tm.modules.bill.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.networking.APIServices;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Picks the day of a bill for its target DetailsFragment. No day after the server's today can be
 * picked (Json/GetDateTimeMilliseconds).
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @Inject
    APIServices apiServices;

    CompositeDisposable compositeDisposable = new CompositeDisposable();

    public DatePickerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DateModel today = DCRUtils.getToday();
        // DatePickerDialog counts months from 0 while DateModel counts from 1, hence the minus one
        // here. onDateSet adds it back.
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this,
                today.getYear(), today.getMonth() - 1, today.getDay());

        // The limit is applied asynchronously, so until the reply arrives, or if it fails, any
        // date can be picked.
        compositeDisposable.add(apiServices.getServerMillis()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String millis) {
                        // Only a reply made entirely of digits is used. Empty text, a sign or a
                        // decimal point leaves the picker without a maximum.
                        if (!TextUtils.isEmpty(millis) && millis.matches("[0-9]+")) {
                            dialog.getDatePicker().setMaxDate(Long.parseLong(millis));
                        }
                    }

                    // Errors are ignored, and the dialog stays usable without a maximum date.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the time request if the dialog goes away before the reply arrives.
        compositeDisposable.clear();
    }

    /**
     * The picker reports a 0-based month, so adding one gives setDate the month it expects; March
     * arrives as 2 and is passed on as 3. The cast fails if the target fragment is not a
     * DetailsFragment.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        ((DetailsFragment) getTargetFragment()).setDate(dayOfMonth, month + 1, year);
    }
}
