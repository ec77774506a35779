/*
 * Lists terminal names, taken once at construction, in a spinner using the platform's standard
 * layouts. A spinner position is therefore the index of its Terminal in the given list.
 */
package terminal

import android.content.Context
import android.widget.ArrayAdapter
import com.mirotor.balochtransport.Data.model.response.terminal.Terminal

/** The departure terminals by name, for the spinner. */
class TerminalAdapter(context: Context, terminals: List<Terminal>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, terminals.map { it.name }) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
