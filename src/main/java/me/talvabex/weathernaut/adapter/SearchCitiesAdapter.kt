/*
 * Shows city search results as rows with the city name, an optional state, a country name looked
 * up from its code, and an icon that follows each entry's alreadyExist flag. Tapping the icon
 * flips flags in the shared list, passes the tapped entry to SearchCitiesLiveData and redraws the
 * changed rows. Tapping an entry that is already flagged also closes the hosting activity.
 */
package me.talvabex.weathernaut.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import me.talvabex.weathernaut.R
import me.talvabex.weathernaut.model.CityLocationData
import me.talvabex.weathernaut.ui.liveDate.SearchCitiesLiveData
import me.talvabex.weathernaut.util.CountryNameByCode

/**
 * The list is held by reference, and the click handler changes its entries in place, so flag
 * changes survive later rebinds.
 */
class SearchCitiesAdapter(private val citiesList: CityLocationData) :
    RecyclerView.Adapter<SearchCitiesAdapter.SearchCitiesViewHolder>() {

    inner class SearchCitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cityName: TextView = itemView.findViewById(R.id.cityName)
        val cityAddress: TextView = itemView.findViewById(R.id.cityAddress)
        val alreadyAdded: ImageButton = itemView.findViewById(R.id.addRemoveCity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCitiesAdapter.SearchCitiesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cities_item_layout, parent, false)
        return SearchCitiesViewHolder(view)
    }

    override fun getItemCount(): Int {
        return citiesList.size
    }

    override fun onBindViewHolder(holder: SearchCitiesViewHolder, position: Int) {
        val context = holder.cityName.context
        holder.cityName.text = citiesList[position].name
        // An empty or null state leaves only the country name. A state of "Ohio" gives "Ohio, "
        // followed by the looked-up name.
        holder.cityAddress.text = (if (citiesList[position].state.isNullOrEmpty()) "" else citiesList[position].state + ", ") +
                CountryNameByCode.getCountryNameByCode(context, citiesList[position].country)

        // Rows are recycled, so both branches are needed to reset the icon of a reused view.
        if (citiesList[position].alreadyExist) {
            holder.alreadyAdded.setImageResource(R.drawable.icon_right_arrow)
        } else {
            holder.alreadyAdded.setImageResource(R.drawable.icon_add)
        }
        holder.alreadyAdded.setOnClickListener {
            if (!citiesList[position].alreadyExist) {
                holder.alreadyAdded.setImageResource(R.drawable.icon_right_arrow)
                // Only the first flagged entry is cleared. For example, with A flagged at index 0
                // and B tapped, A is cleared and row 0 redraws with the add icon.
                for (index in 0 until itemCount) {
                    if (citiesList[index].alreadyExist) {
                        citiesList[index].alreadyExist = !citiesList[index].alreadyExist
                        notifyItemChanged(index)
                        break
                    }
                }
                // The entry is passed while its flag is still false and is flagged right after.
                SearchCitiesLiveData.updateCitiesLiveData(citiesList[position])
                citiesList[position].alreadyExist = !citiesList[position].alreadyExist
            } else {
                // Here the flag is cleared before the entry is passed. The cast needs the row's
                // context to be an Activity.
                citiesList[position].alreadyExist = !citiesList[position].alreadyExist
                SearchCitiesLiveData.updateCitiesLiveData(citiesList[position])
                (context as Activity).finish()
            }
            // Rebinds the tapped row so its icon follows the new flag.
            notifyItemChanged(position)
        }
    }
}
