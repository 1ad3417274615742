/*
 * Shows an activity zone as a vertical list of sections, one row per section entry, with each
 * row's view type taken from the entry's display type. onCreateViewHolder maps that type to one of
 * six holders. onBindViewHolder then dispatches on the holder's class: it loads an image for the
 * two image-only holders, or builds a nested product list for the others. Tapping a product row
 * opens the goods detail screen. Ad taps are forwarded to a listener set from outside and do
 * nothing until one is registered.
 */
package dream.style.zhenmei.main.activity_zone.rongjiaying.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.ActivityZoneAdAdapter;
import dream.style.zhenmei.main.activity_zone.ActivityZoneAdapter;
import dream.style.zhenmei.main.activity_zone.ActivityZoneDetailBean.DataBean;
import dream.style.zhenmei.main.activity_zone.ActivityZoneProductAdapter;
import dream.style.zhenmei.main.activity_zone.ActivityZoneProductType3Adapter;
import dream.style.zhenmei.main.activity_zone.rongjiaying.constant.ZoneConstant;
import dream.style.zhenmei.main.activity_zone.rongjiaying.viewholder.ZoneItemAdvFuyiViewHolder;
import dream.style.zhenmei.main.activity_zone.rongjiaying.viewholder.ZoneItemFiveViewHolder;
import dream.style.zhenmei.main.activity_zone.rongjiaying.viewholder.ZoneItemOneViewHolder;
import dream.style.zhenmei.main.activity_zone.rongjiaying.viewholder.ZoneItemThreeViewHolder;
import dream.style.zhenmei.main.activity_zone.rongjiaying.viewholder.ZoneItemTwoViewHolder;
import dream.style.zhenmei.main.activity_zone.rongjiaying.viewholder.ZoneItemZeroViewHolder;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityZoneNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private FragmentManager childFragmentManager;
  public AppCompatActivity mContext;
  /**
   * Never null after construction. It is read by index for both the view type and the binding, so
   * any change to it must be followed by a notify call on this adapter.
   */
  public List<DataBean.ListBeanX> datas;

  public ActivityZoneNewAdapter(AppCompatActivity context, List<DataBean.ListBeanX> datas,
      FragmentManager childFragmentManager) {
    this.mContext = context;
    this.childFragmentManager = childFragmentManager;
    // A null list becomes an empty one, so getItemCount and get never act on null. A list that is
    // passed in is stored as is, not copied, so later changes by the caller show through.
    if (datas == null) {
      datas = new ArrayList<>();
    }
    this.datas = datas;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    View view;
    // viewType is the entry's display type from getItemViewType. Any value that matches none of
    // the five named constants gets the five-layout holder.
    switch (viewType) {
      case ZoneConstant.itemzero:
        view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_zoneitemzerolayout, parent, false);
        holder = new ZoneItemZeroViewHolder(view);
        break;
      case ZoneConstant.itemone:
        view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_zoneitemonelayout, parent, false);
        holder = new ZoneItemOneViewHolder(view);
        break;
      case ZoneConstant.itemtwo:
        view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_zoneitemtwolayout, parent, false);
        holder = new ZoneItemTwoViewHolder(view);
        break;
      case ZoneConstant.itemthree:
        view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_zoneitemthreelayout, parent, false);
        holder = new ZoneItemThreeViewHolder(view);
        break;
      case ZoneConstant.itemadv:
        view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_zoneitemadvfuyilayout, parent, false);
        holder = new ZoneItemAdvFuyiViewHolder(view);
        break;
      default:
        view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_zoneitemfivelayout, parent, false);
        holder = new ZoneItemFiveViewHolder(view);
        break;
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    DataBean.ListBeanX item = datas.get(position);
    // Branches are chosen by holder class rather than by display type, so the holder decides which
    // fields of the entry are read.
    if (holder instanceof ZoneItemAdvFuyiViewHolder) {
      ZoneItemAdvFuyiViewHolder advViewHolder = (ZoneItemAdvFuyiViewHolder) holder;
      ConstraintLayout constraint = advViewHolder.constraint;
      ConstraintSet set = new ConstraintSet();
      set.clone(constraint);
      // The ratio string is width then height; for example, 750 and 300 give "750:300", so the
      // image keeps that shape at whatever width its constraints allow. Cloning first copies the
      // layout's current constraints, so applying the set back changes only the ratio.
      set.setDimensionRatio(advViewHolder.image.getId(),
          item.getWidth() + ":" + item.getHeight());
      set.applyTo(constraint);
      ImageViewUtils.loadImageByUrl(advViewHolder.image, item.getImage_url(), mContext);
    } else if (holder instanceof ZoneItemZeroViewHolder) {
      ZoneItemZeroViewHolder zeroViewHolder = (ZoneItemZeroViewHolder) holder;
      ImageViewUtils.loadImageByUrl(zeroViewHolder.image, item.getBg_img(), mContext);
    } else if (holder instanceof ZoneItemOneViewHolder) {
      ZoneItemOneViewHolder oneViewHolder = (ZoneItemOneViewHolder) holder;
      oneViewHolder.tv_name.setText(item.getName());
      // A new nested adapter is built on every bind, including rebinds of a recycled holder. It
      // gets the entry's display type, which picks its own row layout, and the entry's id as
      // activityId.
      ActivityZoneProductAdapter mProductAdapter = new ActivityZoneProductAdapter(
          item.getDisplay_type(), item.getId());
      oneViewHolder.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
      oneViewHolder.recyclerview.setAdapter(mProductAdapter);
      mProductAdapter.setNewData(item.getList());
      oneViewHolder.recyclerview.setVisibility(View.VISIBLE);
      mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // position is the tapped row of the nested list, which indexes the same list passed to
          // setNewData, so it maps to that product's id.
          GoodsHelper.launch(mContext, item.getList().get(position).getId());
        }
      });
      setTopLayoutVisible(item, oneViewHolder.iv_big, oneViewHolder.top_layout);
      setGuanggaoList(item, oneViewHolder.ad_recyclerview);
    } else if (holder instanceof ZoneItemTwoViewHolder) {
      ZoneItemTwoViewHolder twoViewHolder = (ZoneItemTwoViewHolder) holder;
      twoViewHolder.tv_name.setText(item.getName());
      ActivityZoneProductAdapter showAdapter2 = new ActivityZoneProductAdapter(
          item.getDisplay_type(), item.getId());
      // This section uses two columns, but its product rows come from the same adapter class as
      // the single-column section.
      twoViewHolder.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
      twoViewHolder.recyclerview.setAdapter(showAdapter2);
      showAdapter2.setNewData(item.getList());
      showAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          GoodsHelper.launch(mContext, item.getList().get(position).getId());
        }
      });
      setTopLayoutVisible(item, twoViewHolder.iv_big, twoViewHolder.top_layout);
      setGuanggaoList(item, twoViewHolder.ad_recyclerview);
    } else if (holder instanceof ZoneItemThreeViewHolder) {
      ZoneItemThreeViewHolder threeViewHolder = (ZoneItemThreeViewHolder) holder;
      threeViewHolder.tv_name.setText(item.getName());
      // This section uses the fixed-layout product adapter. The entry id it receives chooses the
      // cart icon, and id 2 also adds the name badge.
      ActivityZoneProductType3Adapter showAdapter3 = new ActivityZoneProductType3Adapter(item.getDisplay_type(), item.getId());
      threeViewHolder.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
      threeViewHolder.recyclerview.setAdapter(showAdapter3);
      showAdapter3.setNewData(item.getList());
      showAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          GoodsHelper.launch(mContext, item.getList().get(position).getId());
        }
      });
      setTopLayoutVisible(item, threeViewHolder.iv_big, threeViewHolder.top_layout);
      setGuanggaoList(item, threeViewHolder.ad_recyclerview);
    } else if (holder instanceof ZoneItemFiveViewHolder) {
      // Unlike the other product sections, this one sets no section title.
      ZoneItemFiveViewHolder fiveViewHolder = (ZoneItemFiveViewHolder) holder;
      ActivityZoneProductAdapter showAdapter5 = new ActivityZoneProductAdapter(item.getDisplay_type(), item.getId());
      fiveViewHolder.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
      fiveViewHolder.recyclerview.setAdapter(showAdapter5);
      showAdapter5.setNewData(item.getList());
      showAdapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          GoodsHelper.launch(mContext, item.getList().get(position).getId());
        }
      });
      setTopLayoutVisible(item, fiveViewHolder.iv_big, fiveViewHolder.top_layout);
      setGuanggaoList(item, fiveViewHolder.ad_recyclerview);
    }
  }


  /**
   * Shows the ad list under a section only when adList has at least one entry. A null or empty
   * list hides it, which matters because a recycled holder may still show an earlier section's
   * ads.
   */
  private void setGuanggaoList(DataBean.ListBeanX item, RecyclerView recyclerView) {
    if (item.getAdList() != null && item.getAdList().size() > 0) {
      ActivityZoneAdAdapter adAdapter = new ActivityZoneAdAdapter(item.getAdList());
      recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
      recyclerView.setAdapter(adAdapter);
      recyclerView.setVisibility(View.VISIBLE);
      adAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // Taps are ignored until a listener is registered. The listener receives the ad entry at
          // the tapped position.
          if (onViewClickListener != null) {
            onViewClickListener.onClickAd(item.getAdList().get(position));
          }
        }
      });
    } else {
      recyclerView.setVisibility(View.GONE);
    }
  }


  private void setTopLayoutVisible(DataBean.ListBeanX item, AppCompatImageView iv_big,
      FrameLayout top_layout) {
    // A null or empty background URL hides the header frame. Any other value is loaded into iv_big
    // and the frame is shown. Hiding the frame in both empty cases keeps a recycled holder from
    // showing an earlier row's header.
    if (item.getBg_img() != null) {
      if (!item.getBg_img().equals("")) {
        ImageViewUtils.loadImageByUrl(iv_big, item.getBg_img(), mContext);
        top_layout.setVisibility(View.VISIBLE);
      } else {
        top_layout.setVisibility(View.GONE);
      }
    } else {
      top_layout.setVisibility(View.GONE);
    }
  }


  @Override
  public int getItemCount() {
    return datas.size();
  }


  @Override
  public int getItemViewType(int position) {
    // Returns the raw display type, which onCreateViewHolder compares with the ZoneConstant
    // values. The nested product adapters use the same number to choose their row layouts.
    return datas.get(position).getDisplay_type();
  }

  /**
   * This field holds ActivityZoneAdapter's listener type rather than the interface declared below,
   * so callers register an implementation of that type.
   */
  private ActivityZoneAdapter.OnViewClickListener onViewClickListener;

  public void setOnViewClickListener(ActivityZoneAdapter.OnViewClickListener listener) {
    this.onViewClickListener = listener;
  }

  /**
   * Callback shape for ad taps; it receives the single ad entry that was tapped.
   */
  public interface OnViewClickListener {

    void onClickAd(DataBean.ListBeanX.AdListBean data);
  }
}
