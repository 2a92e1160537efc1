/*
 * Shows a month calendar inside an alert dialog, lets the user pick a day near today and reports
 * the pick through ProgramDateListener. onCreateDialog seeds both the shown month (currentDate)
 * and the picked day (selectedDate) from the optional "date" argument, builds the dialog, and
 * binds the views only in the show callback, where they can first be found. Every change of month
 * or day clears the FrameLayout and redraws it through updateDaysOfCurrentMonth, which places each
 * cell with absolute margins computed by addDay. Only the button labelled with the platform OK
 * string hands selectedDate to the listener; the other button just closes the dialog.
 */
package hu.quarevo.mediaklikk.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import hu.quarevo.mediaklikk.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

public class ProgramDatePicker extends DialogFragment {

    /**
     * The formatters are built once, with the locale in effect when the class loads; E gives the
     * short day names of the header row, MMMM the month title and the middle one the detail label.
     */
    private static final SimpleDateFormat dayNameFormat = new SimpleDateFormat("E", Locale.getDefault());
    private static final SimpleDateFormat dateDetailFormat = new SimpleDateFormat("MM.dd, EEEE", Locale.getDefault());
    private static final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());

    /**
     * Row height in scaled units; multiplied by scaledDensity it gives the pixel height of every
     * cell and the step between rows.
     */
    private static final int HEIGHT_OF_DAY = 34;

    /**
     * currentDate is the month being shown and moves with the arrows; selectedDate is the chosen
     * day and is what the listener receives.
     */
    private Calendar currentDate;
    private Calendar selectedDate;

    private FrameLayout dayList;
    private TextView year;
    private TextView dateDetails;
    private TextView month;

    private float density;
    private float scaledDensity;

    private ProgramDateListener programDateListener;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState){
        currentDate = Calendar.getInstance();
        selectedDate = Calendar.getInstance();
        Bundle bundle = this.getArguments();
        // Without a "date" argument, or with a null one, both calendars stay at the current time.
        if (bundle != null && bundle.containsKey("date")){
            Date date = (Date) bundle.getSerializable("date");
            if (date != null){
                currentDate.setTime(date);
                selectedDate.setTime(date);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        DialogInterface.OnClickListener positiveButtonListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        };

        // Despite its name this listener sits on the OK button and is the only path that reports a
        // choice; the live selectedDate instance is passed, not a copy, so later changes in the
        // dialog show through.
        DialogInterface.OnClickListener negativeButtonListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (programDateListener != null){
                    programDateListener.onProgramDateSelected(selectedDate);
                }
            }
        };

        // OK is registered as the negative button and the dismiss-only one as positive; onShow
        // colours them by these roles.
        builder.setNegativeButton(android.R.string.ok, negativeButtonListener);
        builder.setPositiveButton("MÉGSEM", positiveButtonListener);

        // density scales dp values such as the circle inset, while scaledDensity scales the row
        // height.
        density = getActivity().getResources().getDisplayMetrics().density;
        scaledDensity = getActivity().getResources().getDisplayMetrics().scaledDensity;
        ViewDataBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_date_picker, null, false);
        builder.setView(binding.getRoot());

        final AlertDialog dialog = builder.create();
        // The views and buttons belong to the shown dialog window, so they are looked up and wired
        // here; updateDaysOfCurrentMonth must not run earlier because it uses dayList and the text
        // fields.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.colorPrimary, null));
                dayList = dialog.findViewById(R.id.day_list);
                year = dialog.findViewById(R.id.year);
                dateDetails = dialog.findViewById(R.id.date_details);
                month = dialog.findViewById(R.id.month);

                ImageView back = dialog.findViewById(R.id.back);
                if (back != null) {
                    back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Month arithmetic rolls the year, e.g. January steps back to December
                            // of the previous year; the title is rewritten after the redraw
                            // because updateDaysOfCurrentMonth sets it from selectedDate.
                            currentDate.add(Calendar.MONTH, -1);
                            updateDaysOfCurrentMonth();
                            month.setText(monthFormat.format(currentDate.getTime()).toUpperCase());
                        }
                    });
                }
                ImageView forward = dialog.findViewById(R.id.forward);
                if (forward != null) {
                    forward.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            currentDate.add(Calendar.MONTH, 1);
                            updateDaysOfCurrentMonth();
                            month.setText(monthFormat.format(currentDate.getTime()).toUpperCase());
                        }
                    });
                }
                updateDaysOfCurrentMonth();
            }
        });
        return dialog;
    }


    public void setProgramDateListener(ProgramDateListener programDateListener) {
        this.programDateListener = programDateListener;
    }

    /**
     * Rebuilds the whole grid: a header row of day names, then one cell per day of currentDate's
     * month, with the selected day drawn as a circle and only days within a week of today
     * clickable. It also refreshes the year, detail and month labels from selectedDate.
     */
    private void updateDaysOfCurrentMonth(){
        dayList.removeAllViews();
        // Header row: day names, starting from the locale's first day of the week
        Calendar weekDays = Calendar.getInstance();
        // Any fixed date works here (MONTH 1 is February, as months count from 0); the loop then
        // steps forward at most six days to the locale's first weekday, so the header starts on
        // the same weekday as the grid columns.
        weekDays.set(Calendar.DATE, 1);
        weekDays.set(Calendar.MONTH, 1);
        weekDays.set(Calendar.YEAR, 2016);
        int firstDayOfWeek = weekDays.getFirstDayOfWeek();
        while (firstDayOfWeek != weekDays.get(Calendar.DAY_OF_WEEK)){
            weekDays.add(Calendar.DATE, 1);
        }
        // Each column is a seventh of the container width, rounded down, so a few pixels at the
        // right edge may stay empty.
        int dayWidth = dayList.getWidth() / 7;
        for (int i = 0; i < 7; i++){
            TextView day = addDay(dayWidth, i, 0, dayNameFormat.format(weekDays.getTime()).toUpperCase(), Color.TRANSPARENT);
                weekDays.add(Calendar.DATE, 1);
            dayList.addView(day);
        }

        Calendar currentCalendarDate = Calendar.getInstance();
        currentCalendarDate.setTime(new Date());

        Calendar currentCalendarDateNextMonth = Calendar.getInstance();
        currentCalendarDateNextMonth.setTime(currentCalendarDate.getTime());
        currentCalendarDateNextMonth.add(Calendar.MONTH, 1);
        int lastDayOf6DaysInterval = currentCalendarDate.get(Calendar.DAY_OF_MONTH);

        Calendar firstDayOfMonth = Calendar.getInstance();
        firstDayOfMonth.setTime(selectedDate.getTime());

        // These labels always describe selectedDate, even while another month is being shown.
        year.setText(String.format(Locale.getDefault(), "%d", firstDayOfMonth.get(Calendar.YEAR)));
        dateDetails.setText(dateDetailFormat.format(firstDayOfMonth.getTime()));
        month.setText(monthFormat.format(firstDayOfMonth.getTime()).toUpperCase());

        firstDayOfMonth.setTime(currentDate.getTime());
        int currentDay;
        // When the shown month or year differs from the selected one, -1, a day number that never
        // occurs, keeps any cell from being highlighted.
        if (currentDate.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)
                && currentDate.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)){
            currentDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        }else{
            currentDay = -1;
        }

        firstDayOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        int maximumDay = firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Day rows start one row height down, below the header row.
        int top = (int)(HEIGHT_OF_DAY * scaledDensity);

        // Maps Calendar weekday numbers (Sunday 1 to Saturday 7) onto grid columns: for a
        // Monday-first locale the offset is 1, so Monday becomes 1 and Sunday, 1 - 1 = 0, wraps to
        // 7 in the loop.
        int firstDayOffset = firstDayOfMonth.getFirstDayOfWeek() - 1;
        // The expression reduces to 0 for every locale, so the check below makes it 7 and a new
        // row starts after each day drawn in the last column.
        int lastDayOffset = firstDayOfMonth.getFirstDayOfWeek() - firstDayOffset - 1;

        if (lastDayOffset == 0){
            lastDayOffset = 7;
        }

        // Each cell's day number is put into this date below to measure its distance from today.
        LocalDate todayWithoutTime = DateUtils.fromEpochMillis(currentDate.getTimeInMillis()).toLocalDate();

        for (int i = 1; i < maximumDay + 1; i++){
            int dayOfWeek = firstDayOfMonth.get(Calendar.DAY_OF_WEEK) - firstDayOffset;
            if (dayOfWeek < 1){
                dayOfWeek += 7;
            }

            // Ordinary cell as a plain TextView; the selected day takes the else branch instead.
            if (firstDayOfMonth.get(Calendar.DAY_OF_MONTH) != currentDay){
                int color = -3221286;


                LocalDate firstDateOfMonth = todayWithoutTime.withDayOfMonth(i);
                // Signed day count from the cell's date to today; |x| < 8 keeps today and the
                // seven days on each side, e.g. with today on the 10th, days 3 to 17 are
                // clickable. Other days keep the fixed background colour and get no listener.
                long x = firstDateOfMonth.until(LocalDate.now(), ChronoUnit.DAYS);

                // Only days within a week of today can be selected
                boolean isInIntervallum = Math.abs(x) < 8;

                if (isInIntervallum){
                    color = Color.TRANSPARENT;
                }
                TextView day = addDay(dayWidth, dayOfWeek - 1, top, String.format(Locale.getDefault(), "%d", i), color);
                if (isInIntervallum){
                    day.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
                    // The month is taken from the shown month so a click moves selectedDate into
                    // it; the year is taken from currentDate when the click happens.
                    View.OnClickListener dayOnClickListener = new DayOnClickListener(firstDayOfMonth.get(Calendar.MONTH), i);
                    day.setOnClickListener(dayOnClickListener);
                }
                dayList.addView(day);
            }else{
                // Selected day: a cell of the same size and position holding a circle image with
                // the number centred over it; it gets no click listener.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dayWidth, (int)(HEIGHT_OF_DAY * scaledDensity));
                layoutParams.setMargins((dayOfWeek - 1) * dayWidth, top, 0, 0);
                RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                relativeLayout.setLayoutParams(layoutParams);

                // The circle fits the smaller of column width and row height, less 5dp, so it
                // stays round and inside the cell.
                int minorDimen = Math.min(dayWidth, (int)(HEIGHT_OF_DAY * scaledDensity));
                RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(minorDimen - (int)(5f * density), minorDimen - (int)(5f * density));
                indicatorParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                ImageView circleView = new ImageView(getActivity());
                circleView.setImageResource(R.drawable.day_calendar_indicator);
                circleView.setLayoutParams(indicatorParams);
                relativeLayout.addView(circleView);
                TextView text = new TextView(getActivity());
                text.setLayoutParams(indicatorParams);
                text.setGravity(Gravity.CENTER);
                text.setText(String.format(Locale.getDefault(), "%d", i));
                text.setTextColor(Color.WHITE);
                relativeLayout.addView(text);

                dayList.addView(relativeLayout);
            }

            // Column 7 ends the week row, so the next day starts one row lower.
            if (dayOfWeek == lastDayOffset) {
                top += (int) (HEIGHT_OF_DAY * scaledDensity);
            }
            firstDayOfMonth.add(Calendar.DATE, 1);
        }
    }

    /**
     * Creates, but does not attach, a fixed-height cell placed in the FrameLayout by left margin
     * position * width and top margin top; callers add it to dayList.
     */
    private TextView addDay(int width, int position, int top, String text, int color){
        FrameLayout.LayoutParams dayListParams = new FrameLayout.LayoutParams(width, (int)(HEIGHT_OF_DAY * scaledDensity));
        dayListParams.setMargins(position * width, top, 0, 0);
        TextView day = new TextView(getActivity());
        day.setLayoutParams(dayListParams);
        day.setText(text);
        day.setTextColor(ResourcesCompat.getColor(getResources(),R.color.colorPrimary, null));
        day.setGravity(Gravity.CENTER);
        day.setBackgroundColor(color);
        return day;
    }

    /**
     * Remembers one cell's month and day; a click sets them and the shown year on selectedDate,
     * keeping its time of day, and redraws so the circle moves there.
     */
    private class DayOnClickListener implements View.OnClickListener{

        private int month;
        private int day;

        private DayOnClickListener(int month, int day) {
            this.month = month;
            this.day = day;
        }

        @Override
        public void onClick(View v) {
            selectedDate.set(Calendar.YEAR, currentDate.get(Calendar.YEAR));
            selectedDate.set(Calendar.MONTH, month);
            selectedDate.set(Calendar.DAY_OF_MONTH, day);
            updateDaysOfCurrentMonth();
        }
    }

    /**
     * Receives the chosen date when OK is pressed; the other button and cancelling never call it.
     */
    public interface ProgramDateListener{
        void onProgramDateSelected(Calendar date);
    }

}
