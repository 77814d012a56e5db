/*
 * Inflates fragment_three through the Fragment layout constructor and adds no further logic.
 */
package feature.tabs.pages.three

import androidx.fragment.app.Fragment
import com.lq.mappilot.hanghang.R

class ThreeFragment : Fragment(R.layout.fragment_three)
