/*
 * Inflates fragment_home through the Fragment layout constructor and adds no further logic.
 */
package feature.tabs.pages.home

import androidx.fragment.app.Fragment
import com.lq.mappilot.hanghang.R

class HomeFragment : Fragment(R.layout.fragment_home)
