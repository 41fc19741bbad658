/*
 * Converts an area typed into a text field between six metric area units and shows the result, on
 * an Android screen that also has a toolbar menu and an ad banner. onCreate wires two spinners to
 * the shared units array, and their selection listeners store the chosen names in fromUnit and
 * toUnit. The calculate click checks the input, then passes those two fields to convertArea.
 * convertArea picks one of the per-pair helpers, writes its string to resultView and reformats
 * that text to at most four decimals. The menu opens the privacy screen, a store page or a share
 * chooser, and the last two run only when isNetworkAvailable says a network is up.
 */
package com.brivono.areas.gpsareacalculatorforland;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.brivono.areas.gpsareacalculatorforland.GPS_common.GPS_Privacy_Policy_activity;

import ads.AdManager;

import java.text.DecimalFormat;

public class GPS_UnitConverterActivity extends AppCompatActivity {

    /**
     * A plain LinearLayout acting as the calculate button; only its click listener gives it button
     * behaviour.
     */
    public LinearLayout calculateButton;
    public Spinner unitSpinner;
    public Toolbar toolbar;
    public Spinner toUnitSpinner;
    public TextView resultView, resultUnitView;
    public EditText valueInput;
    /**
     * Both spinner adapters and every branch in convertArea use this array, so a spinner position
     * i always maps to units[i]. Reordering or renaming an entry changes the spinner order and the
     * branch matching together, and each entry must stay in line with the helper its branches
     * call.
     */
    public String[] units = {"Square Meter", "Square Kilometer", "Square Hectometer", "Square Dekameter", "Square Decimeter", "Square Centimeter"};
    /**
     * The defaults equal units[0], the first spinner position, so a click made before any
     * selection event still converts square meter to square meter.
     */
    public String fromUnit = "Square Meter";
    public String toUnit = "Square Meter";

    /**
     * The parameters shadow the fields of the same name, and the click listener passes in those
     * fields. The result is built in two passes on resultView: a branch writes the raw converted
     * string, then the last line reads it back and rounds it.
     */
    public void convertArea(String fromUnit, String toUnit) {
        // The click listener lets through only text that Double.parseDouble accepts, so the
        // branches and the reformat step below parse it without throwing.
        String inputValue = this.valueInput.getText().toString();
        // Outer chain picks the source unit and inner chain the target, giving 36 pairs. The six
        // pairs where both are the same copy the input unchanged, and the other 30 each call a
        // dedicated helper.
        if (fromUnit.equals(this.units[0])) {
            if (toUnit.equals(this.units[0])) {
                // The raw text is copied as typed and only normalized by the rounding step, so
                // "007.50000" ends up shown as "7.5".
                this.resultView.setText(inputValue);
            } else if (toUnit.equals(this.units[1])) {
                this.resultView.setText(squareMeterToSquareKilometer(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[2])) {
                this.resultView.setText(squareMeterToSquareHectometer(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[3])) {
                this.resultView.setText(squareMeterToSquareDekameter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[4])) {
                this.resultView.setText(squareMeterToSquareDecimeter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[5])) {
                this.resultView.setText(squareMeterToSquareCentimeter(Double.parseDouble(inputValue)));
            }
        } else if (fromUnit.equals(this.units[1])) {
            if (toUnit.equals(this.units[0])) {
                this.resultView.setText(squareKilometerToSquareMeter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[1])) {
                this.resultView.setText(inputValue);
            } else if (toUnit.equals(this.units[2])) {
                this.resultView.setText(squareKilometerToSquareHectometer(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[3])) {
                this.resultView.setText(squareKilometerToSquareDekameter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[4])) {
                this.resultView.setText(squareKilometerToSquareDecimeter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[5])) {
                this.resultView.setText(squareKilometerToSquareCentimeter(Double.parseDouble(inputValue)));
            }
        } else if (fromUnit.equals(this.units[2])) {
            if (toUnit.equals(this.units[0])) {
                this.resultView.setText(squareHectometerToSquareMeter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[1])) {
                this.resultView.setText(squareHectometerToSquareKilometer(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[2])) {
                this.resultView.setText(inputValue);
            } else if (toUnit.equals(this.units[3])) {
                this.resultView.setText(squareHectometerToSquareDekameter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[4])) {
                this.resultView.setText(squareHectometerToSquareDecimeter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[5])) {
                this.resultView.setText(squareHectometerToSquareCentimeter(Double.parseDouble(inputValue)));
            }
        } else if (fromUnit.equals(this.units[3])) {
            if (toUnit.equals(this.units[0])) {
                this.resultView.setText(squareDekameterToSquareMeter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[1])) {
                this.resultView.setText(squareDekameterToSquareKilometer(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[2])) {
                this.resultView.setText(squareDekameterToSquareHectometer(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[3])) {
                this.resultView.setText(inputValue);
            } else if (toUnit.equals(this.units[4])) {
                this.resultView.setText(squareDekameterToSquareDecimeter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[5])) {
                this.resultView.setText(squareDekameterToSquareCentimeter(Double.parseDouble(inputValue)));
            }
        } else if (fromUnit.equals(this.units[4])) {
            if (toUnit.equals(this.units[0])) {
                this.resultView.setText(squareDecimeterToSquareMeter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[1])) {
                this.resultView.setText(squareDecimeterToSquareKilometer(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[2])) {
                this.resultView.setText(squareDecimeterToSquareHectometer(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[3])) {
                this.resultView.setText(squareDecimeterToSquareDekameter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[4])) {
                this.resultView.setText(inputValue);
            } else if (toUnit.equals(this.units[5])) {
                this.resultView.setText(squareDecimeterToSquareCentimeter(Double.parseDouble(inputValue)));
            }
        } else if (fromUnit.equals(this.units[5])) {
            if (toUnit.equals(this.units[0])) {
                this.resultView.setText(squareCentimeterToSquareMeter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[1])) {
                this.resultView.setText(squareCentimeterToSquareKilometer(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[2])) {
                this.resultView.setText(squareCentimeterToSquareHectometer(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[3])) {
                this.resultView.setText(squareCentimeterToSquareDekameter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[4])) {
                this.resultView.setText(squareCentimeterToSquareDecimeter(Double.parseDouble(inputValue)));
            } else if (toUnit.equals(this.units[5])) {
                this.resultView.setText(inputValue);
            }
        }
        // Round the shown result to at most four decimals
        DecimalFormat df = new DecimalFormat("#.####");
        // The helper strings come from String.valueOf, which switches to exponent form for large
        // or small values, and Double.parseDouble reads that form back. Example: 1 square
        // kilometer to square centimeter gives "1.0E10", shown as "10000000000". In the other
        // direction, 1 square centimeter to square kilometer gives 1.0E-10, which rounds to "0" at
        // four decimals.
        this.resultView.setText(df.format(Double.parseDouble(this.resultView.getText().toString())));
    }

    /**
     * Each step between neighbouring units here is a linear factor of 10, so area changes by 100.
     * Meter to kilometer is three steps, or 100^3 = 1000000; 2500000 m² gives "2.5".
     */
    public final String squareMeterToSquareKilometer(double squareMeter) {
        return String.valueOf(squareMeter / 1000000.0d);
    }

    public final String squareMeterToSquareHectometer(double squareMeter) {
        return String.valueOf(squareMeter / 10000.0d);
    }

    public final String squareMeterToSquareDekameter(double squareMeter) {
        return String.valueOf(squareMeter / 100.0d);
    }

    /**
     * Decimeter is one step below meter, so the factor is 100: 3 m² becomes "300.0" before
     * rounding trims it to "300".
     */
    public final String squareMeterToSquareDecimeter(double squareMeter) {
        return String.valueOf(100.0d * squareMeter);
    }

    public final String squareMeterToSquareCentimeter(double squareMeter) {
        return String.valueOf(10000.0d * squareMeter);
    }

    /**
     * The inverse of squareMeterToSquareKilometer. Example: 0.5 km² gives "500000.0".
     */
    public final String squareKilometerToSquareMeter(double squareKilometer) {
        return String.valueOf(1000000.0d * squareKilometer);
    }

    public final String squareKilometerToSquareHectometer(double squareKilometer) {
        return String.valueOf(100.0d * squareKilometer);
    }

    public final String squareKilometerToSquareDekameter(double squareKilometer) {
        return String.valueOf(10000.0d * squareKilometer);
    }

    /**
     * Four steps down from kilometer gives 100^4 = 1.0E8; 1 km² returns "1.0E8" in exponent form.
     */
    public final String squareKilometerToSquareDecimeter(double squareKilometer) {
        return String.valueOf(1.0E8d * squareKilometer);
    }

    public final String squareKilometerToSquareCentimeter(double squareKilometer) {
        return String.valueOf(1.0E10d * squareKilometer);
    }

    /**
     * Hectometer is two steps above meter, so 100^2 = 10000; 2.5 hm² gives "25000.0".
     */
    public final String squareHectometerToSquareMeter(double squareHectometer) {
        return String.valueOf(10000.0d * squareHectometer);
    }

    /**
     * One step up to kilometer divides by 100: 150 hm² gives "1.5".
     */
    public final String squareHectometerToSquareKilometer(double squareHectometer) {
        return String.valueOf(squareHectometer / 100.0d);
    }

    public final String squareHectometerToSquareDekameter(double squareHectometer) {
        return String.valueOf(100.0d * squareHectometer);
    }

    public final String squareHectometerToSquareDecimeter(double squareHectometer) {
        return String.valueOf(1000000.0d * squareHectometer);
    }

    public final String squareHectometerToSquareCentimeter(double squareHectometer) {
        return String.valueOf(1.0E8d * squareHectometer);
    }

    /**
     * One step above meter, factor 100: 4 dam² gives "400.0".
     */
    public final String squareDekameterToSquareMeter(double squareDekameter) {
        return String.valueOf(100.0d * squareDekameter);
    }

    /**
     * Two steps up to kilometer divides by 10000: 30000 dam² gives "3.0".
     */
    public final String squareDekameterToSquareKilometer(double squareDekameter) {
        return String.valueOf(squareDekameter / 10000.0d);
    }

    public final String squareDekameterToSquareHectometer(double squareDekameter) {
        return String.valueOf(squareDekameter / 100.0d);
    }

    public final String squareDekameterToSquareDecimeter(double squareDekameter) {
        return String.valueOf(10000.0d * squareDekameter);
    }

    public final String squareDekameterToSquareCentimeter(double squareDekameter) {
        return String.valueOf(1000000.0d * squareDekameter);
    }

    /**
     * Decimeter is one step below meter, so this divides by 100: 250 dm² gives "2.5".
     */
    public final String squareDecimeterToSquareMeter(double squareDecimeter) {
        return String.valueOf(squareDecimeter / 100.0d);
    }

    public final String squareDecimeterToSquareKilometer(double squareDecimeter) {
        // Four steps up divides by 1.0E8, so realistic inputs give tiny values that the rounding
        // step shows as "0".
        return String.valueOf(squareDecimeter / 1.0E8d);
    }

    public final String squareDecimeterToSquareHectometer(double squareDecimeter) {
        return String.valueOf(squareDecimeter / 1000000.0d);
    }

    public final String squareDecimeterToSquareDekameter(double squareDecimeter) {
        return String.valueOf(squareDecimeter / 10000.0d);
    }

    public final String squareDecimeterToSquareCentimeter(double squareDecimeter) {
        return String.valueOf(100.0d * squareDecimeter);
    }

    /**
     * Two steps up divides by 10000: 5000 cm² gives "0.5".
     */
    public final String squareCentimeterToSquareMeter(double squareCentimeter) {
        return String.valueOf(squareCentimeter / 10000.0d);
    }

    /**
     * Five steps up divides by 100^5 = 1.0E10, so 1.0E10 cm² gives "1.0".
     */
    public final String squareCentimeterToSquareKilometer(double squareCentimeter) {
        return String.valueOf(squareCentimeter / 1.0E10d);
    }

    public final String squareCentimeterToSquareHectometer(double squareCentimeter) {
        return String.valueOf(squareCentimeter / 1.0E8d);
    }

    public final String squareCentimeterToSquareDekameter(double squareCentimeter) {
        return String.valueOf(squareCentimeter / 1000000.0d);
    }

    /**
     * The last helper: one step up divides by 100, so 250 cm² gives "2.5".
     */
    public final String squareCentimeterToSquareDecimeter(double squareCentimeter) {
        return String.valueOf(squareCentimeter / 100.0d);
    }
    @Override
    public void onBackPressed() {
        // The superclass handles the back press first, then finish() is called to close this
        // screen. The toolbar home item reaches here through onOptionsItemSelected.
        super.onBackPressed();
        finish();
    }

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g_area_cal_activity_unit_converter);
        // An AdManager is created for this activity; loadAds is called before showBanner, which
        // receives the RelativeLayout with id banner as its host.
        AdManager adManager = new AdManager(this);
        adManager.loadAds(this);
        adManager.showBanner((RelativeLayout) findViewById(R.id.banner), this);
        this.toolbar = (Toolbar) findViewById(R.id.toolBar);
        // The toolbar is set as the action bar before its overflow icon is changed and before the
        // menu is inflated in onCreateOptionsMenu.
        setSupportActionBar(this.toolbar);
        this.toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_more));
        this.unitSpinner = (Spinner) findViewById(R.id.unitSpinner);
        this.toUnitSpinner = (Spinner) findViewById(R.id.toUnitSpinner);
        this.resultView = (TextView) findViewById(R.id.tvResult);
        this.resultUnitView = (TextView) findViewById(R.id.tvResultUnit);
        this.valueInput = (EditText) findViewById(R.id.edValue);
        this.calculateButton = (LinearLayout) findViewById(R.id.btnCalculate);
        // Each spinner gets its own adapter over the same units array, so positions line up
        // between the two spinners and with the listeners' units[i] lookups.
        ArrayAdapter<String> fromUnitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.units);
        fromUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.unitSpinner.setAdapter(fromUnitAdapter);
        ArrayAdapter<String> toUnitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.units);
        toUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.toUnitSpinner.setAdapter(toUnitAdapter);
        this.calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Catches an empty field, then text that is not a full number, such as "-" or ".".
                if (GPS_UnitConverterActivity.this.valueInput.getText().length() == 0) {
                    GPS_UnitConverterActivity.this.valueInput.setError("Please Enter Some Value.");
                    return;
                }
                try {
                    Double.parseDouble(GPS_UnitConverterActivity.this.valueInput.getText().toString());
                } catch (NumberFormatException e) {
                    GPS_UnitConverterActivity.this.valueInput.setError("Please Enter A Valid Number.");
                    return;
                }
                // This runs only after both checks pass, and it reads fromUnit and toUnit as the
                // spinner listeners last set them.
                convertArea(fromUnit, toUnit);
            }
        });
        // Besides storing the choice, each selection restyles the shown item, child 0, as white
        // 12-size text in the bundled font. That styling is applied on every selection event.
        this.unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) adapterView.getChildAt(0)).setTextSize(12.0f);
                ((TextView) adapterView.getChildAt(0)).setTypeface(ResourcesCompat.getFont(GPS_UnitConverterActivity.this, R.font.opensans_regular));
                // Only the source name is stored here. Unlike the target listener, it leaves
                // resultUnitView as it is.
                fromUnit = units[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.toUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) adapterView.getChildAt(0)).setTextSize(12.0f);
                ((TextView) adapterView.getChildAt(0)).setTypeface(ResourcesCompat.getFont(GPS_UnitConverterActivity.this, R.font.opensans_regular));
                // Stores the target name, and shows it right away beside the result even before a
                // new conversion runs, so the label can change while resultView still holds the
                // last result.
                toUnit = units[i];
                resultUnitView.setText(toUnit);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to mark it consumed. Any other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.privacy:
                Intent privacy = new Intent(getApplicationContext(), GPS_Privacy_Policy_activity.class);
                // The privacy screen is opened within the app by class name, with
                // FLAG_ACTIVITY_CLEAR_TOP added.
                privacy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(privacy);
                return true;
            case R.id.rate:
                // The network check comes before the intent is built. When it fails, a short
                // centered toast is the only response and the item still counts as handled.
                if (!isNetworkAvailable()) {
                    Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // The store page address is built from this app's own package name, so it
                    // follows whatever package the app is installed under.
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_ACTIVITY_NEW_TASK is added as well, so the viewer opens in its own
                    // task.
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(rateIntent);
                }
                return true;
            case R.id.share:
                if (!isNetworkAvailable()) {
                    Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // Shares plain text that ends in the same package-based store address, through
                    // a chooser titled "Share with Friends".
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using a Land Area Calculator Application. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(shareIntent, "Share with Friends"));
                }
                return true;
            // The toolbar's up arrow is treated the same as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns false when the system reports no active network. A network that is still connecting
     * counts as available, so this tells the caller a link exists or is forming, not that the
     * network can actually be reached.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
