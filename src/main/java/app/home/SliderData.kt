package app.home

import com.mirotor.balochtransport.Data.model.response.configuration.Slider

/** A picture of the home slider: the configuration's slider itself. */
typealias SliderData = Slider
