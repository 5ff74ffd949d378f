/*
 * Converts invoice transfer objects into Invoice domain objects, once for a list of summaries and
 * once for a single detail view. mapInvoices maps each entry on its own: it copies the id and date
 * text, derives a start month from that text, and parses the amount and status code. A null entry
 * yields null at the same position. mapInvoiceDetail builds an invoice that holds only links and
 * line items: it flattens every subsection's categories into one list and drops items whose value
 * cannot be parsed.
 */
package com.orange.omnis.universe.care.data.invoices;

import com.orange.omnis.domain.Quantity;
import com.orange.omnis.eden.entities.InvoiceDetailDto;
import com.orange.omnis.eden.entities.InvoiceDetailElementDto;
import com.orange.omnis.eden.entities.InvoiceDto;
import com.orange.omnis.eden.entities.InvoiceSubsectionDto;
import com.orange.omnis.library.invoices.domain.Invoice;
import com.orange.omnis.library.invoices.domain.InvoiceItem;

import app.quantity.QuantityParser;
import app.invoices.data2.InvoiceUrlMapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InvoiceMapperImpl implements InvoiceMapper {
    
    /**
     * Parses the summary amount in mapInvoices; mapInvoiceDetail creates its own parser on each
     * call instead.
     */
    public final QuantityParser amountMapper = new QuantityParser();
    /**
     * Builds the invoice and payment links from the raw link text together with the caller's user
     * id.
     */
    public final InvoiceUrlMapper urlResolver = new InvoiceUrlMapper();
    
    @Override
    public List<Invoice> mapInvoices(List<InvoiceDto> list, Locale locale) {
        // Sized to the input; a null list fails here with a NullPointerException.
        ArrayList<Invoice> invoices = new ArrayList<Invoice>(list.size());
        for (InvoiceDto invoiceDto : list) {
            Invoice invoice = null;
            if (invoiceDto != null) {
                invoice = new Invoice();
                if (invoiceDto.getId() != null) {
                    invoice.number = invoiceDto.getId();
                }
                if (invoiceDto.getDate() != null) {
                    // The raw date text doubles as the invoice's display name.
                    invoice.name = invoiceDto.getDate();
                }
                if (invoiceDto.getDate() != null) {
                    Date startPeriod = null;
                    // "LLLL yyyy" expects a standalone full month name, in the caller's locale,
                    // followed by a four-digit year. A new formatter is built per entry because
                    // SimpleDateFormat is not thread-safe.
                    SimpleDateFormat monthFormat = new SimpleDateFormat("LLLL yyyy", locale);
                    try {
                        // Separators (spaces of any kind, dashes, slashes) become plain spaces.
                        startPeriod = monthFormat.parse(invoiceDto.getDate().replaceAll("[\\s\\u00A0/_-]+", " "));
                    } catch (Throwable ignored) {
                        // an unparsable month leaves the start period empty
                    }
                    // Stays null when parsing fails, because the catch above swallows any
                    // Throwable.
                    invoice.startPeriod = startPeriod;
                }
                if (invoiceDto.getAmount() != null) {
                    invoice.price = amountMapper.parseQuantity(invoiceDto.getAmount());
                }
                try {
                    if (invoiceDto.getDateDetail() != null) {
                        // Unlike the month parse, a due date that is not day-month-year with
                        // dashes aborts the whole list with a RuntimeException.
                        invoice.dueDate = new SimpleDateFormat("dd-MM-yyyy").parse(invoiceDto.getDateDetail());
                    }
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                if (invoiceDto.getStatus() != null) {
                    int statusCode = invoiceDto.getStatus();
                    Invoice.InvoiceStatus status;
                    // Code 2 gives unpaid, 3 partially paid and 4 paid. Any other code, 0 and 1
                    // included, gives UNKNOWN, and a null status leaves the field unset.
                    if (statusCode == 2) {
                        status = Invoice.InvoiceStatus.UNPAID;
                    } else if (statusCode == 3) {
                        status = Invoice.InvoiceStatus.PARTIALLY_PAID;
                    } else if (statusCode == 4) {
                        status = Invoice.InvoiceStatus.PAID;
                    } else {
                        status = Invoice.InvoiceStatus.UNKNOWN;
                    }
                    invoice.status = status;
                }
            }
            // Null entries are still added, so output indexes match input indexes.
            invoices.add(invoice);
        }
        return invoices;
    }
    
    @Override
    public Invoice mapInvoiceDetail(InvoiceDetailDto detailDto, Locale locale, String userId) {
        if (detailDto == null) {
            return null;
        }
        Invoice invoice = new Invoice();
        if (detailDto.getInvoiceUrl() != null) {
            invoice.invoiceUrl = urlResolver.toUrl(detailDto.getInvoiceUrl(), userId);
        }
        if (detailDto.getPaymentUrl() != null) {
            invoice.paymentUrl = urlResolver.toUrl(detailDto.getPaymentUrl(), userId);
        }
        // This is iterated without a null check, so a null subsection collection throws a
        // NullPointerException.
        Iterable<InvoiceSubsectionDto> subsections = detailDto.getInvoiceSubsections();
        QuantityParser quantityParser = new QuantityParser();
        ArrayList<InvoiceDetailElementDto> elements = new ArrayList<InvoiceDetailElementDto>();
        for (InvoiceSubsectionDto subsection : subsections) {
            // Items keep subsection order first, then category order within each subsection.
            elements.addAll(subsection.getCategoriesList());
        }
        ArrayList<InvoiceItem> items = new ArrayList<InvoiceItem>();
        for (InvoiceDetailElementDto element : elements) {
            Quantity quantity = quantityParser.parseQuantity(element.getValue());
            InvoiceItem item;
            if (quantity == null) {
                item = null;
            } else {
                item = new InvoiceItem(element.getLabel(), quantity);
            }
            // elements without a readable value are skipped
            if (item != null) {
                items.add(item);
            }
        }
        // Number, name, dates, price and status are not set on the detail invoice.
        invoice.items = items;
        return invoice;
    }
}
