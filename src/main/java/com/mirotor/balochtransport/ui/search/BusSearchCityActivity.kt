/*
 * Loads the locations once in onCreate, sending the stored access token as a Bearer header. It
 * drops the origin city and builds a list in which a tap ends the screen with its result. A failed
 * call only shows a toast. An error body also toasts, and when its token_expired is "1" it logs
 * the user out through BasePresenter.
 */
package com.mirotor.balochtransport.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import app.util.AppHelper
import app.util.ResponseHandler
import base.BasePresenter
import com.mirotor.balochtransport.Data.model.response.search.SearchData
import com.mirotor.balochtransport.Data.model.response.search.SearchResponse
import res.LayoutIds
import res.ViewIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Picks a city from the server's locations. It is started for a result with the "type" (from or
 * to) and, for the destination, the origin as "searchData", which is left out of the list; it
 * returns the "type" and the chosen city as "searchData".
 */
class BusSearchCityActivity : AppCompatActivity() {

    private val presenter = BasePresenter()
    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.citySearch)
        // A missing type is treated as "from" for the title only. pick returns the raw extra.
        val type = intent.getStringExtra("type") ?: "from"
        presenter.setupToolbar(this, if (type == "from") "Leaving from" else "Going to", false)
        findViewById<View>(ViewIds.toolbarBack).setOnClickListener { finish() }
        list = findViewById(ViewIds.cityList)
        list.layoutManager = LinearLayoutManager(this)
        @Suppress("DEPRECATION")
        val origin = intent.getParcelableExtra<SearchData>("searchData")
        val token = AppHelper.instance.getStringPref(this, "access_token")
        // Retrofit on Android delivers these callbacks on the main thread, which show and toast
        // rely on because they touch views.
        ApiClient.factory.createApiService().getLocations("Bearer $token").enqueue(object : Callback<SearchResponse> {
            override fun onFailure(call: Call<SearchResponse>, t: Throwable) = toast(t.localizedMessage ?: "Could not load the cities.")

            override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>) {
                ResponseHandler.handle(response, {
                    // For example, with an origin code of "X", every city whose code is "X" is
                    // left out of the list.
                    show(it.data.filter { city -> city.code != origin?.code })
                }, {
                    toast(it.message)
                    // Logout runs only for the exact string "1" and also clears this activity's
                    // task.
                    if (it.data.token_expired == "1") presenter.logout(this@BusSearchCityActivity)
                })
            }
        })
    }

    private fun toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    private fun show(cities: List<SearchData>) {
        // The adapter captures the list it is given. A later call would replace it, not merge with
        // it.
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.cityItem, parent, false)) {}

            override fun getItemCount() = cities.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = cities[position].name
                // The position is captured at bind time. That is sound here because this list
                // never changes once shown.
                holder.itemView.setOnClickListener { pick(cities[position]) }
            }
        }
    }

    private fun pick(city: SearchData) {
        // The type is read again from the intent, not taken from the defaulted value. A caller
        // that sent no type therefore gets a null type back.
        setResult(Activity.RESULT_OK, Intent().putExtra("type", intent.getStringExtra("type")).putExtra("searchData", city))
        finish()
    }
}
