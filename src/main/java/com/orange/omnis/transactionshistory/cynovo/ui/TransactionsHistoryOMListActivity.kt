/*
 * Shows a list of transactions backed by a view model obtained from Kodein. onCreate binds the
 * layout and checks the contacts and phone-call permissions. If both are already granted, it
 * starts observing and loading at once; otherwise it asks for them and starts from
 * onRequestPermissionsResult. observeViewModel attaches observers that receive this activity,
 * marks loading as ongoing and asks the service to load transactions. updateViews moves the
 * transactions field into the list adapter and switches between the list, the empty view, the
 * refresh spinner and the skeleton. All view lookups go through findCachedView, and onPause
 * detaches both observers.
 */
package com.orange.omnis.transactionshistory.cynovo.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.network.setValueOnMain
import app.transactions.history.adapter.PeerInfoObserver
import app.transactions.history.adapter.RefreshListener
import app.transactions.history.adapter.TransactionHistoryAdapter
import app.transactions.history.adapter.TransactionsObserver
import app.transactions.history.adapter.TransactionsScrollListener
import app.transactions.history.ui.TransactionsHistoryBinding
import app.transactions.history.viewmodel.TransactionsHistoryLoadObserver
import app.transactions.history.viewmodel.TransactionsHistoryOMViewModel
import app.ui.base.BaseActivity
import app.ui.components.menu.PlaceholderAdapter

import com.orange.myorange.ocd.R
import com.orange.omnis.transactionshistory.cynovo.domain.Transaction
import com.orange.omnis.ui.component.NoResultLayout
import com.orange.omnis.ui.component.SkeletonLayout

import org.kodein.di.direct
import org.kodein.di.generic.instance

class TransactionsHistoryOMListActivity : BaseActivity() {
  /**
   * Set in onCreate; any access before that throws UninitializedPropertyAccessException.
   */
  lateinit var transactionsHistoryOMViewModel: TransactionsHistoryOMViewModel

  var listAdapter: TransactionHistoryAdapter = TransactionHistoryAdapter()

  var skeletonAdapter: PlaceholderAdapter = PlaceholderAdapter(3,
      R.layout.transactions_history_om_layout_transaction_item_skeleton)

  /**
   * updateViews reads this list, so it must be filled before that call for rows to appear.
   */
  @JvmField val transactions: ArrayList<Transaction> = ArrayList()

  @JvmField val permissions: ArrayList<String> = ArrayList<String>()

  /**
   * Created on first use by findCachedView, and maps view ids to looked-up views.
   */
  var viewCache: HashMap<Int, View?>? = null

  override fun finish() {
    super.finish()
    // The slide-out animation is applied right after finishing so that it plays on close.
    overridePendingTransition(R.anim.none, R.anim.slide_out_end)
  }

  public override fun onCreate(savedInstance: Bundle?) {
    super.onCreate(savedInstance)
    transactionsHistoryOMViewModel = kodein.direct.instance()
    // This must run before any findCachedView call, because the views exist only once the content
    // view is set.
    val binding = DataBindingUtil.setContentView<TransactionsHistoryBinding>(this,
        R.layout.transactions_history_om_layout_list)
    binding.setLifecycleOwner(this)
    binding.setViewModel(transactionsHistoryOMViewModel)
    // Only permissions that are not yet granted are collected. For example, if contacts access is
    // granted but phone calls are not, only CALL_PHONE is requested.
    val toCheckPermissions = ArrayList<String>()
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) !=
        PackageManager.PERMISSION_GRANTED) {
      toCheckPermissions.add(Manifest.permission.READ_CONTACTS)
    }
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
        PackageManager.PERMISSION_GRANTED) {
      toCheckPermissions.add(Manifest.permission.CALL_PHONE)
    }
    if (toCheckPermissions.isEmpty()) {
      observeViewModel()
    } else {
      // The request code 101 is matched in onRequestPermissionsResult, which is where loading
      // begins on this path.
      ActivityCompat.requestPermissions(this, toCheckPermissions.toTypedArray(), 101)
    }
    setupToolbar(getString(R.string.consumption_transactions_history_om_toolbar_title))
    val transactionsSkeletonList =
        findCachedView(R.id.rv_transactions_history_om_list_skeleton) as RecyclerView
    transactionsSkeletonList.adapter = skeletonAdapter
    val transactionsList = findCachedView(R.id.rv_transactions_history_om_list) as RecyclerView
    transactionsList.adapter = listAdapter
    val swipeRefreshLayout =
        findCachedView(R.id.srl_transactions_history_om_swipe_container) as SwipeRefreshLayout
    swipeRefreshLayout.setColorSchemeResources(R.color.orange)
    // The refresh and scroll listeners both receive this activity.
    swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))
    transactionsList.addOnScrollListener(TransactionsScrollListener(this))
  }

  fun observeViewModel() {
    // The hasObservers checks keep a repeated call from attaching a second observer to the same
    // LiveData.
    if (!transactionsHistoryOMViewModel.stateLiveData.hasObservers()) {
      transactionsHistoryOMViewModel.stateLiveData.observe(this, TransactionsObserver(this))
    }
    if (!transactionsHistoryOMViewModel.contactInfo.hasObservers()) {
      transactionsHistoryOMViewModel.contactInfo.observe(this, PeerInfoObserver(this))
    }
    // The state is set to ON_GOING before the load starts. The load result is then passed to a
    // TransactionsHistoryLoadObserver built around the view model.
    transactionsHistoryOMViewModel.state.setValueOnMain(
        TransactionsHistoryOMViewModel.LoadingState.ON_GOING)
    transactionsHistoryOMViewModel.service.loadTransactions {
        TransactionsHistoryLoadObserver(transactionsHistoryOMViewModel).invoke(it) }
  }

  override fun onPause() {
    // Both observers are removed here and are attached again only when observeViewModel runs.
    transactionsHistoryOMViewModel.stateLiveData.removeObservers(this)
    transactionsHistoryOMViewModel.contactInfo.removeObservers(this)
    super.onPause()
  }

  /**
   * An empty list only shows the no-result layout. Otherwise, groupBy keeps the list order and
   * creates groups in the order each date key first appears. For example, transactions with keys
   * A, B, A give groups A (two items) and B (one item). In both cases the refresh spinner is
   * stopped and the skeleton is hidden.
   */
  fun updateViews() {
    if (transactions.isEmpty()) {
      val noResultLayout =
          findCachedView(R.id.nrl_transactions_history_om_empty_list) as NoResultLayout
      noResultLayout.visibility = View.VISIBLE
    } else {
      (findCachedView(R.id.rv_transactions_history_om_list) as RecyclerView).removeAllViews()
      listAdapter.transactions = transactions
      listAdapter.groupedTransactionsByDate = transactions.groupBy { transaction ->
          listAdapter.getDateKey(this@TransactionsHistoryOMListActivity, transaction) }
      listAdapter.notifyDataSetChanged()
      val noResultLayout =
          findCachedView(R.id.nrl_transactions_history_om_empty_list) as NoResultLayout
      if (noResultLayout.visibility == View.VISIBLE) {
        noResultLayout.visibility = View.GONE
      }
    }
    val swipeRefreshLayout =
        findCachedView(R.id.srl_transactions_history_om_swipe_container) as SwipeRefreshLayout
    if (swipeRefreshLayout.isRefreshing) {
      (findCachedView(R.id.srl_transactions_history_om_swipe_container) as SwipeRefreshLayout).isRefreshing =
          false
    }
    val skeletonLayout =
        findCachedView(R.id.skl_transactions_history_om_list_skeleton) as SkeletonLayout
    if (skeletonLayout.visibility == View.VISIBLE) {
      skeletonLayout.visibility = View.GONE
    }
  }

  /**
   * Stores the number in the view model's contactNumberData through setValueOnMain.
   */
  fun setMsisdn(msisdn: String): Unit =
      transactionsHistoryOMViewModel.contactNumberData.setValueOnMain(msisdn)

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // Any result carrying request code 101 starts observing; grantResults is not read, so denied
    // permissions lead here too.
    when (requestCode) {
      101 -> {
        this.observeViewModel()
      }
    }
  }

  // Looks a view up by id once and keeps it for later lookups.
  fun findCachedView(id: Int): View? {
    if (viewCache == null) {
      viewCache = HashMap()
    }
    var view = viewCache!![id]
    // A null entry, whether never looked up or previously not found, triggers a fresh
    // findViewById, so a miss is not kept as final.
    if (view == null) {
      view = findViewById(id)
      viewCache!![id] = view
    }
    return view
  }

  companion object {
    public const val NO_REQUEST: Int = 0
  }
}
