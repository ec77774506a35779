/*
 * Home screen for picking an origin, a destination and a travel date, then handing them to the
 * presenter to open search results; it also shows an image slider and applies a calendar range
 * taken from the configuration JSON stored under the "setting" preference key. Origin and
 * destination arrive through onActivityResult, which sets two flags that the search button checks
 * before it reads cityFrom and cityTo. The view fields are lateinit and are assigned in
 * setupViews, so they must be set before setTodayDate, onClick, onDateRangeSet or onActivityResult
 * touch them. Configuration is written by saveConfiguration and read back by both setupViews and
 * onViewCreated.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.configuration.AppConfiguration
import com.mirotor.balochtransport.Data.model.response.popup.PopupResponse
import com.mirotor.balochtransport.Data.model.response.search.SearchData
import com.mirotor.balochtransport.MyApplication
import com.smarteist.autoimageslider.IndicatorAnimations
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import base.BaseFragment
import ui.datepicker.DateFragment
import json.JsonParser
import res.AppStrings
import res.LayoutIds
import res.ViewIds
import app.util.AppHelper
import app.util.Logger
import java.util.Calendar

class HomeFragment :BaseFragment(), HomeView, View.OnClickListener {

    private val tag = "HomeFragment"

    /**
     * Built in onCreate, so nothing that uses it may run before the fragment is created.
     */
    lateinit var mPresenter: HomePresenter

    lateinit var imageSlider: SliderView

    lateinit var searchCv: CardView

    lateinit var calendarIcon: ImageView

    lateinit var fromTextView: TextView

    lateinit var toTextView: TextView

    lateinit var datell: LinearLayout

    lateinit var dateTextView: TextView

    /**
     * Assigned only in onActivityResult; reading it before fromSelected is true would throw, which
     * is why onClick checks the flags first.
     */
    lateinit var cityFrom: SearchData

    lateinit var cityTo: SearchData

    lateinit var newDateFragment: DateFragment

    /**
     * Fallback date in year-month-day form, used when the date picker returns no ISO date.
     */
    lateinit var departureDate: String

    lateinit var homeDateTv: TextView

    private var jsonParser: JsonParser? = null


    /**
     * Holds the most recent search result and is passed along when the destination search is
     * opened.
     */
    private var selectedSearch: SearchData? = null
    private var fromSelected = false
    private var toSelected = false

    lateinit var mainFrame: FrameLayout
    lateinit var bottomNavigation: LinearLayout

    override fun onHidden() {
    }
    override fun onRequestError(error: ResponseError) {

    }
    override fun setupViews(view: View) {
        // Resetting the flags means a rebuilt view needs both cities picked again, even if
        // cityFrom and cityTo still hold earlier values.
        fromSelected = false
        toSelected = false
        mPresenter.setupToolbar(requireActivity(), "", true)
        bottomNavigation = requireActivity().findViewById(ViewIds.bottomNavigation)
        bottomNavigation.visibility = View.VISIBLE
        mainFrame = requireActivity().findViewById(ViewIds.mainFrame)

        imageSlider = view.findViewById(ViewIds.imageSlider)
        imageSlider.scrollTimeInSec = 6
        imageSlider.setIndicatorAnimation(IndicatorAnimations.SWAP)
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        imageSlider.autoCycleDirection = SliderView.LAYOUT_DIRECTION_LTR


        // Each setup makes a fresh picker, so a date chosen in an earlier view is not carried
        // over.
        newDateFragment = DateFragment()
        homeDateTv = view.findViewById(ViewIds.homeDateTv)

        searchCv = view.findViewById(ViewIds.searchCv)
        calendarIcon = view.findViewById(ViewIds.calendarIcon)
        fromTextView = view.findViewById(ViewIds.fromTextView)
        toTextView = view.findViewById(ViewIds.toTextView)

        datell = view.findViewById(ViewIds.datell)
        // Looks up the same id as homeDateTv, so both fields point to one view: setTodayDate
        // writes today's date into it and the picker is given it to update.
        dateTextView = view.findViewById(ViewIds.homeDateTv)

        searchCv.setOnClickListener(this)
        calendarIcon.setOnClickListener(this)
        fromTextView.setOnClickListener(this)
        toTextView.setOnClickListener(this)
        datell.setOnClickListener(this)

        // Must come after dateTextView is found, because it writes the label straight into that
        // view.
        setTodayDate()

        val sharedPreferences = AppHelper.instance.getPrefs(requireContext());
        val data = sharedPreferences.getString("setting", null)

        // With no stored configuration the slider gets no adapter here and stays empty.
        if (data != null){

            val config = JsonParser().fromJson(data, AppConfiguration::class.java)

            Log.e("frag", "Shareprefrences, $data" )

            showSliders(config.data.sliders.toList())

        }else{

            Log.e("fag", "Sharedprefrences, no setting found." )

        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.e("frag", "onAttach" )

    }
    override fun onDetach() {
        super.onDetach()
        Log.e("frag", "onDetach" )
    }
    /**
     * For example, day 5 and Calendar.MONTH 2 give selectedDay "05" and m 3, so departureDate ends
     * in "-03-05" and the label starts with "05/03/".
     */
    fun setTodayDate(){

        val c: Calendar = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        var selectedDay = ""

        if (day < 10){

            selectedDay = "0$day"

        }else{

            selectedDay = day.toString()

        }

        // Calendar.MONTH counts from zero, so one is added before the number is shown or stored.
        val m = month + 1

        if (m < 10){

            departureDate = "$year-0$m-$selectedDay"
            dateTextView.text = "$selectedDay/0$m/$year"

        }else{

            departureDate = "$year-$m-$selectedDay"
            dateTextView.text = "$selectedDay/$m/$year"

        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = HomePresenter(this, requireActivity())
        jsonParser = JsonParser()

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.fragmentHome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.setupViews(view)

        // Configuration is fetched only once per application run; later views rely on what is
        // already stored.
        if (!MyApplication.isConfigurationLoaded()) {
            mPresenter.fetchConfiguration()
        }

        // apply the calendar range from the stored configuration
        val data = AppHelper.instance.getPrefs(requireContext()).getString("setting", null)
        // Needs newDateFragment to exist already, since onDateRangeSet passes the range straight
        // to it.
        if (data != null) {
            onDateRangeSet(jsonParser!!.fromJson(data, AppConfiguration::class.java).data.calenderDaysRange)
        }

        // The popup appears only when popups are not disabled, a popup was stored, and it has not
        // already been shown.
        if (!MyApplication.isPopupDisabled()) {
            val popupData = AppHelper.instance.getPrefs(requireContext()).getString("popup", null)
            if (popupData != null) {
                val popup = jsonParser!!.fromJson(popupData, PopupResponse::class.java)
                if (!MyApplication.isPopupShown()) {
                    mPresenter.showPopup(popup!!)
                }
            }
        }
    }

    /**
     * show message on ui
     * @param message message to display
     */

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        // Currently does nothing further, because onMessageShown is empty.
        onMessageShown()
    }

    /**
     * check for account blocked
     * @param status account status
     */
    override fun handleAccountStatus(status: Int) {
        // Status 0 is treated as blocked: the stored login flag is cleared and the blocked-account
        // dialog is shown; any other value only logs.
        if (status == 0) {
            AppHelper.instance.saveString(requireContext(), "isLogin", "false")

            Logger.instance.logDebug("Account blocked")

            /*
            Account Blocked Dialog
             */
            var accountBlocked = AppHelper.instance.createCenteredDialog(requireContext(), LayoutIds.dialogAccountBlocked, false)
            var callSupport = accountBlocked.findViewById<CardView>(ViewIds.callSupportCv)
            callSupport.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL opens the dialer with the support number filled in and leaves it to
                // the user to place the call.
                intent.data = Uri.parse("tel:${getString(AppStrings.supportPhoneNumber)}")
                startActivity(intent)
            }
            accountBlocked.show()

        }else{
            Logger.instance.logDebug("Account Status: Not blocked")
        }
    }

    /**
     * show image slider data
     * @param sliders: slider data [SliderData]
     */
    override fun showSliders(sliders: List<SliderData>) {
        imageSlider.setSliderAdapter(SliderAdapter(requireActivity(), sliders))
    }

    /**
     * Save configuration locally
     * @param config: configuration object
     */
    override fun saveConfiguration(config: AppConfiguration?) {
        // Writing needs the fragment's context, so a configuration that arrives after the fragment
        // is gone is not stored here.
        if (isAdded){
            // The isAdded check above ensures requireContext does not throw here.
            val prefs = AppHelper.instance.getPrefsEditor(requireContext())

            val dataString = JsonParser().toJson(config)

            // apply writes asynchronously; this is the same key that setupViews and onViewCreated
            // read the configuration from.
            prefs.putString("setting", dataString).apply()
        }
    }

    override fun onClick(v: View?) {
        if (v!!.id == ViewIds.searchCv){
//            search btn tapped
            Log.e("frag", "search btn" )
            // Both cities must come back from search before cityFrom and cityTo can be read
            // safely.
            if (fromSelected && toSelected){

               // Compares names only, so two stops that share a name are refused as the same
               // place.
               if (!cityFrom.name.contentEquals(cityTo.name)){

                   // A date picked in the picker wins; if it gives null, the search falls back to
                   // today's departureDate.
                   var selectedTime: String? = newDateFragment.getIsoDate()
                   if (selectedTime != null){

                       val args = Bundle()
                       args.putParcelable("from", cityFrom)
                       args.putParcelable("to", cityTo)
                       args.putString("date", selectedTime)

                       this.mPresenter.openSearchResults(this.requireActivity(), args)

                   }else{

                       val args = Bundle()
                       args.putParcelable("from", cityFrom)
                       args.putParcelable("to", cityTo)
                       args.putString("date", departureDate)

                       this.mPresenter.openSearchResults(this.requireActivity(), args)

                   }

               }else{

                   Toast.makeText(requireContext(), "Origin and destination can't be same", Toast.LENGTH_SHORT).show()

               }

            } else{
                Toast.makeText(requireContext(), "Select origin and destination to continue", Toast.LENGTH_SHORT).show()
            }

        }else if (v!!.id == ViewIds.calendarIcon){
//            calendar icon tapped

            calendarIcon.isEnabled = false
            // The icon stays disabled for one second so that quick repeated taps cannot try to
            // show the same DateFragment twice.
            mPresenter.showDatePicker(requireActivity().supportFragmentManager, newDateFragment, homeDateTv)

            // A Handler made without a Looper uses the current thread's looper, here the main
            // thread handling the click, so the re-enable runs on the UI thread.
            val handler = Handler()

            val r = Runnable {
                calendarIcon.isEnabled = true
            }

            handler.postDelayed(r, 1000)

        }else if (v!!.id == ViewIds.fromTextView){
//            From text view tapped

            this.mPresenter.openSearch("from", null)

        }else if (v!!.id == ViewIds.toTextView){
//            To text view tapped

            if (fromSelected){

                this.mPresenter.openSearch("to", selectedSearch)

            }else{

                Toast.makeText(requireContext(), "Select origin first", Toast.LENGTH_LONG).show()

            }


        }else if (v!!.id == ViewIds.datell){
//            date layout tapped

            datell.isEnabled = false
            // Same one-second guard as the calendar icon, opening the same picker instance.
            mPresenter.showDatePicker(requireActivity().supportFragmentManager, newDateFragment, homeDateTv)

            val handler = Handler()

            val r = Runnable {
                datell.isEnabled = true
            }

            handler.postDelayed(r, 1000)

        }
    }

    override fun onDateRangeSet(range: String?) {
        // The range string goes unchanged to the picker, which decides how far ahead dates may be
        // chosen.
        newDateFragment.setMaxDays(range)
    }


    fun onMessageShown() {



    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 0 is treated as a returning city search; other codes and cancelled results
        // are ignored.
        if(requestCode == 0){
            if (resultCode == Activity.RESULT_OK) {
                //search
                val type = data!!.getStringExtra("type")
                selectedSearch = data!!.getParcelableExtra("searchData")
                // Any type other than "from" is treated as the destination.
                if (type!!.contentEquals("from")) {
                    fromTextView.text = selectedSearch!!.name
                    fromSelected = true
                    // The flag and the city are set together, so the search button finds the city
                    // assigned whenever its flag is true.
                    cityFrom = selectedSearch!!
                } else {
                    toTextView.text = selectedSearch!!.name
                    toSelected = true
                    cityTo = selectedSearch!!
                }
            }
        }

    }


}
