/*
 * Shows one section of statuses as a single-column list inside a swipe-to-refresh page. The
 * section number comes from the fragment arguments, defaults to 1, and selects what the view model
 * loads. The fragment requests a load on creation, on each view creation, when the page becomes
 * visible and on reloadSection. Results arrive through the observer set up in onCreateView, which
 * stops the spinner and then either shows the empty view or sets an adapter.
 */
package app.statussaver.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.saver.support.StorageAccessCallback
import app.status.ui.ImageAdapter
import app.status.ui.ImageListAdapter
import app.status.ui.MediaItem
import databinding.LoadingBinding

class StatusListFragment : Fragment() {

    private lateinit var pageViewModel: PageViewModel
    private var binding: LoadingBinding? = null
    lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so each page gets its own instance, and that
        // instance outlives view recreation.
        pageViewModel = ViewModelProvider(this).get(PageViewModel::class.java).apply {
            setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
        }
        pageViewModel.loadFile(requireContext(), arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoadingBinding.inflate(inflater, container, false).also {
            recyclerView = it.recy
            swipeRefreshLayout = it.swipe
            // The spinner stays on until the first result reaches the observer.
            swipeRefreshLayout.isRefreshing = true
            // Pull-to-refresh hands this fragment to StorageAccessCallback.
            swipeRefreshLayout.setOnRefreshListener(StorageAccessCallback(this))
            // Registered against viewLifecycleOwner rather than the fragment, so the observer
            // follows the view that the binding and list fields belong to.
            pageViewModel.getPages().observe(viewLifecycleOwner, {
                // Section 3 uses ImageAdapter, and every other section uses ImageListAdapter with
                // the same layout and the same empty-list handling.
                if (arguments?.getInt(ARG_SECTION_NUMBER) == 3) {
                    val statusList = it as ArrayList<MediaItem>
                    try {
                        // Clearing the pool drops view holders made by the previous adapter, which
                        // may be of a different type.
                        recyclerView.recycledViewPool.clear()
                        recyclerView.layoutManager =
                            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                        // An empty list shows the "nothing" view and sets no adapter, so the
                        // previous adapter gets dropped.
                        if (statusList.size == 0) {
                            binding!!.nothing.visibility = View.VISIBLE
                            swipeRefreshLayout.isRefreshing = false
                            recyclerView.adapter = null
                        } else {
                            binding!!.nothing.visibility = View.GONE
                            swipeRefreshLayout.isRefreshing = false
                            val statusAdapter = ImageAdapter(statusList)
                            recyclerView.adapter = statusAdapter
                        }
                    } catch (e: java.lang.RuntimeException) {
                        e.printStackTrace()
                    }
                } else {
                    val statusList = it as ArrayList<MediaItem>
                    try {
                        recyclerView.recycledViewPool.clear()
                        recyclerView.layoutManager =
                            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                        if (statusList.size == 0) {
                            binding!!.nothing.visibility = View.VISIBLE
                            swipeRefreshLayout.isRefreshing = false
                            recyclerView.adapter = null
                        } else {
                            binding!!.nothing.visibility = View.GONE
                            swipeRefreshLayout.isRefreshing = false
                            val statusAdapter = ImageListAdapter(statusList)
                            recyclerView.adapter = statusAdapter
                        }
                    } catch (e: java.lang.RuntimeException) {
                        e.printStackTrace()
                    }
                }

            })
            // Loading again here lets a recreated view receive fresh data, because onCreate runs
            // only once per fragment instance.
            pageViewModel.loadFile(requireContext(), arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
        }
        return binding!!.root
    }

    /**
     * Reloads this page's section; the observer then stops the refresh spinner.
     */
    fun reloadSection() {
        pageViewModel.loadFile(requireContext(), arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is non-null only between onCreateView and onDestroyView.
        binding = null
    }

    companion object {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new fragment for the given section: 1 images, 2 videos, 3 saved.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): StatusListFragment {
            // Storing the section in the arguments means it is restored with the fragment when the
            // system recreates it.
            return StatusListFragment().apply {
                arguments = Bundle().apply { putInt(ARG_SECTION_NUMBER, sectionNumber) }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The pager can set the hint before onCreate runs, so the isInitialized check keeps the
        // code from touching the lateinit view model too early. Each time the page becomes
        // visible, it loads again.
        if (this::pageViewModel.isInitialized && isVisibleToUser)
            pageViewModel.loadFile(requireContext(),
                arguments?.getInt(ARG_SECTION_NUMBER)
                    ?: 1)
    }
}
