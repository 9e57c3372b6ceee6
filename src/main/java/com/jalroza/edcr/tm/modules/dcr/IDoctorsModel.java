/*
 * A caller fills the doctor fields through setters, gives the row its identifier with setIds and
 * marks sent rows with setClicked. bindView shows the name, an "id | degree | special" line, the
 * address and the sent label, which is visible only when clicked is true. Because the class is
 * Serializable, the same object can be handed to a dialog in a Bundle. unbindView blanks the three
 * texts but leaves the label, which the next bind sets again.
 */
package com.jalroza.edcr.tm.modules.dcr;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.io.Serializable;
import java.util.List;

/**
 * One doctor row of the send-DCR list; it also travels to the send dialog as a Serializable
 * argument. A clicked row is one already sent for the shift.
 */
public class IDoctorsModel extends AbstractItem<IDoctorsModel, IDoctorsModel.ViewHolder>
    implements Serializable {

  /**
   * Fixed so a serialized row stays readable by the same class across builds with compatible
   * fields.
   */
  private static final long serialVersionUID = 1L;

  String id, name, special, degree, address, market;
  boolean clicked = false;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * The row's place in the list, used as its stable identifier.
   */
  public void setIds(int ids) {
    // FastAdapter uses the identifier to tell items apart, so each row needs a distinct number,
    // such as its position.
    withIdentifier(ids);
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSpecial(String special) {
    this.special = special;
  }

  public String getDegree() {
    return degree;
  }

  public void setDegree(String degree) {
    this.degree = degree;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getMarket() {
    return market;
  }

  public void setMarket(String market) {
    this.market = market;
  }

  public boolean isClicked() {
    return clicked;
  }

  public void setClicked(boolean clicked) {
    this.clicked = clicked;
  }

  @Override
  public int getType() {
    return R.id.dvrList;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.item_dcr_doctor;
  }

  @Override
  public ViewHolder getViewHolder(View v) {
    return new ViewHolder(v);
  }

  @Override
  public void bindView(ViewHolder holder, List<Object> payloads) {
    super.bindView(holder, payloads);
    holder.txtDoctorName.setText(name);
    // String concatenation writes a null degree or speciality as "null".
    holder.txtDegree.setText(id + " | " + degree + " | " + special);
    holder.txtAddress.setText(address);
    // Set both ways because holders are reused.
    holder.txtSentStatus.setVisibility(clicked ? View.VISIBLE : View.GONE);
  }

  @Override
  public void unbindView(ViewHolder holder) {
    super.unbindView(holder);
    holder.txtDoctorName.setText(null);
    holder.txtDegree.setText(null);
    holder.txtAddress.setText(null);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    TextView txtDoctorName, txtDegree, txtAddress, txtSentStatus;

    public ViewHolder(View view) {
      super(view);
      txtDoctorName = view.findViewById(R.id.txtDoctorName);
      txtDegree = view.findViewById(R.id.txtDegree);
      txtAddress = view.findViewById(R.id.txtAddress);
      txtSentStatus = view.findViewById(R.id.txtSentStatus);
    }
  }
}
