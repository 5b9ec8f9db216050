package Dradevo;

import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import unnamed.Contact;
import unnamed.Controller;
import unnamed.LocatorTime;
import unnamed.Locator;
import unnamed.MapPoint;
import unnamed.Service;
import unnamed.SplashCanvas;

public class gui extends MIDlet implements CommandListener, ItemCommandListener {
	public int from_menu;
	private int archiveCount = 0;
	private String[][]archiveRows =null;
	public String selectedLocation;
	public int selectedArchiveIndex;
	private String aliasText, phoneNumber, newAlias;
	private String detailLatitude, detailLongitude, detailExtra = "", archiveLatitude, archiveLongitude, archiveExtra;
	private String excursionDuration = "", excursionPhone = "";

	private Contact draftEntry = new Contact(), currentEntry = new Contact();
	private Locator lastLocatable = new Locator();
	private MapPoint lastPerson = new MapPoint();
	private Controller serviceManager;
	public Thread mapThread = null;
	public int Vista = 0;
	public Date scheduleDate = new Date();
	public Date lastQueryDate = new Date();
	public int pendingArchiveType = -1, errorReturnTarget = -1, pendingMenuTarget, es_mapa = 0, zoomLevel;
	public String errorMarker = "ERROR";
	public boolean resultsLoaded = false, aliasError = false, emptySearch = false;
	/***********************************************************
	 * Constructor
	 **********************************************************/
	public gui() {
		super();		
		database= new DradevoDatabase();
		bbddContract = new DradevoDatabase();
	} /* end gui constructor */

	public void commandAction(Command c, Item item) {
		// Item commands are told apart by label. The == comparison works only because the labels
		// are built from the same string literals, which the JVM interns. A label built at runtime
		// would never match here.
		if (c.getLabel() == "Detalles") {
			// Vista records which screen opened the item: 1 phone result, 2 excursion list, 3
			// archive. It also decides which coordinates the map uses and where its Back goes.
			if (Vista == 2) {		
				get_detalleExcursion().setText("");
				// In the excursion form each item's text is the entry date, and the date is the
				// key used to find the entry again.
				String num = ((StringItem) item).getText();
				
				for (int i = 0; i < serviceManager.getContactCount(); i++) {
					currentEntry = serviceManager.getContact(i);
					// No break, so when several entries share a date the last match fills the
					// detail screen and coordinates.
					if (currentEntry.date.compareTo(num) == 0) {
						get_detalleExcursion().setText("" + currentEntry.text);
														
						// Saved so that zooming the map from the excursion view (Vista 2) has
						// coordinates to request.
						detailLatitude = currentEntry.latitude;
						detailLongitude = currentEntry.longitude;
						detailExtra = "";
			
					} 
				}
				getDisplay().setCurrent(get_DetallesExcursion());
			}else if(Vista==3){
				// Archive rows are indexed by column: 0 name, 1 date, 2 text, 3 latitude, 4
				// longitude, 5 extra. Column 1 is the key matched against the item text.
				String num = ((StringItem) item).getText();
				// Cleared first so only the matching row's text is shown.
				get_Arch_Localizacion().deleteAll();
				
					for(int i =0;i<archiveCount;i++){
						
						 String aux = archiveRows[i][1];
						
						  if(aux.compareTo(num)==0){
							  
							  get_Arch_Localizacion().append(archiveRows[i][2]);
							  getDisplay().setCurrent(get_Arch_Localizacion());
							
						  }
					
					}
				
				
			}
		} else if (c.getLabel() == "Selecc.") {
			// The first item on the search form carries the fixed label "Lugar cercano:" and leads
			// to service search. Every other item is a locatable phone number.
			String idLabel = item.getLabel();
			// Identity comparison against the literal the item was built with in
			// fillLocatableForm.
			if (idLabel != "Lugar cercano:") {
				String num = ((StringItem) item).getText();
				int encontrado = 0;
				// Stops at the first LOCATABLE entry whose value equals the item text.
				// lastLocatable keeps that entry, and mostrarPersona later uses it to name the
				// archived result.
				for (int i = 0; i < serviceManager.getLocatorCount() && encontrado == 0; i++) {
					lastLocatable = serviceManager.getLocator(i);
					if (lastLocatable.value.compareTo(num) == 0 && lastLocatable.kind.compareTo("LOCATABLE") == 0) {
						encontrado = 1;
						serviceManager.search(num, this);
					}
				} /* end for */
			} else {
				getDisplay().setCurrent(get_BuscarServicio());
			}
		} else if (c.getLabel() == "Modificar Alias") {
			// The item text is the formatted number. It is later matched against Locator.value to
			// find the entry being renamed.
			aliasText = ((StringItem) item).getText().trim();
			getDisplay().setCurrent(get_ModAlias());
		}else if(c.getLabel() == "Ver Mapa"){
			// Archive view, so map Back and zoom use the archive coordinates.
			Vista = 3;
			String num = ((StringItem) item).getText();
		
			selectedLocation = num;
			 for(int i =0;i<archiveCount;i++){
			  String aux = archiveRows[i][1];
						  if(aux.compareTo(selectedLocation)==0){
							  // Coordinates are kept separately so hacer_zoom can request the same
							  // point again at another zoom level.
							  archiveLatitude =archiveRows[i][3].trim();
							  archiveLongitude=archiveRows[i][4].trim();
							  archiveExtra=archiveRows[i][5].trim();
								  // create_amap reuses the existing map object if there is one and
								  // only updates its location. The request runs on its own thread
								  // while the wait canvas is shown.
								  mapThread = new Thread(create_amap(archiveRows[i][3].trim(), archiveRows[i][4].trim(), archiveRows[i][5].trim()));
								  get_amap().activate();
								  amap.navigating = false;
								  mapThread.start();
								  // es_mapa = 1 marks a map request in progress, so Cancel on the
								  // wait canvas aborts the map rather than a server call.
								  es_mapa = 1;
								  mWaitCanvas.startAnimation();
								  getDisplay().setCurrent(mWaitCanvas);
						   }
			}
		}else if(c.getLabel() == "Borrar"){
			String num = ((StringItem) item).getText();
			selectedLocation = num;
			
			for(int i =0;i<archiveCount;i++){
				
				 String aux = archiveRows[i][1];
				
				  if(aux.compareTo(selectedLocation)==0){
					  
					  // Remembers the row position for the delete confirmation. Rows are matched
					  // by date, so with duplicate dates the last match is used.
					  selectedArchiveIndex=i;  
					  
					  get_confBorrarArchivo().setString("¿Desea borrar esta localización?");
					  getDisplay().setCurrent(get_confBorrarArchivo()); 
			   }
		
		  }
	
	     }
	}
	/***********************************************************
	 * Returns the display of this MIDlet
	 **********************************************************/
	public Display getDisplay() {
		return Display.getDisplay(this);
	} /* end getDisplay */

	private void initialize() {
		ver_Contrato();
		refreshArchive();
		backDetalleServicio = new Command("Atrás", Command.BACK, 1);
	} /* end initialize */
	public void exitMIDlet() {
		// Clears the screen before destroying and notifying, so no displayable is left current as
		// the MIDlet ends.
		getDisplay().setCurrent(null);
		destroyApp(true);
		notifyDestroyed();
	} /* end exitMIDlet */
	/**
	 * Screen-level dispatcher. The displayable that raised the command selects the branch, and
	 * each branch handles only the commands added to that screen.
	 */
	public void commandAction(Command command, Displayable displayable) {
		if (displayable == locatorList) {
			if (command == List.SELECT_COMMAND) {
				// Selecting a number only asks for confirmation when an entry is actually
				// selected. An empty list does nothing.
				if (get_Localizadores().getSelectedIndex() >= 0) {
					getDisplay().setCurrent(get_ConfQuitar());
					return;
				}
			} else if (command == removeLocatorCommand) {
				if (get_Localizadores().getSelectedIndex() >= 0) {
					getDisplay().setCurrent(get_ConfQuitar());
					return;
				}
			} else if (command == addLocatorCommand) {
				getDisplay().setCurrent(get_LocalizadorINP());
				return;
			} else if (command == helpCommand) {
				// from_menu records which menu opened help. showHelpText picks the text from it,
				// and the help Accept returns to that menu.
				from_menu = 2;
				get_AyudaForm();
				showHelpText(0);
				Display.getDisplay(this).setCurrent(helpForm);
				return;
			} else if (command == backVerCommand) {
				getDisplay().setCurrent(get_DradevoPpal());
				return;
			}
		} else if (displayable == searchForm) {
			if (command == cancelarCmd) {
				getDisplay().setCurrent(get_Buscar());
				return;
			} else if (command == okCmdBuscarSvcioBuscar) {
				// The search runs through the controller. Its result arrives later in
				// mostrarServicio.
				serviceManager.searchService(get_valor().getString(), this);
				return;
			}
		} else if (displayable == confirmRemoveAlert) {
			if (command == cancelConfirmCommand) {
				getDisplay().setCurrent(get_Localizadores());
				return;
			} else if (command == aceptarCmd) {
				// The selected list text is a formatted number (see FormalizarTlf). The same text
				// is used to find and remove the entry when the result arrives.
				serviceManager.removeLocator(locatorList.getString(get_Localizadores().getSelectedIndex()), this);
				return;
			}
		} else if (displayable == confirmExitAlert) {
			if (command == cancelConfirmCommand) {
				getDisplay().setCurrent(get_DradevoPpal());
				return;
			} else if (command == aceptarCmd) {
				exitMIDlet();
			}
		} else if (displayable == aboutAlert) {
			if (command == aceptarCmd) {
				getDisplay().setCurrent(get_DradevoPpal());
				return;
			}
		} else if (displayable == locatorForm) {
			if (command == aceptarCmd) {
				// A number must have nine characters; shorter input shows an error and sends
				// nothing.
				if (locatorField.size() < 9) {
					from_menu = 2;
					get_Error();
					prepareLocatorError();					
					Display.getDisplay(this).setCurrent(errorAlert);
					return;
				}
				int encontrado = 0;
				String num = locatorField.getString();
				// Stops at the first list entry equal to the typed number. A duplicate is silently
				// ignored: no request and no message.
				for (int i = 0; encontrado == 0 && i < locatorList.size(); i++) {
					encontrado = (num.compareTo(locatorList.getString(i)) == 0) ? 1 : 0;
				} /* for */
				if (encontrado == 0) {
					serviceManager.addLocator(num, this);
				}
				return;
			} else if (command == cancelarCmd) {
				getDisplay().setCurrent(get_Localizadores());
				return;
			}
		} else if (displayable == excursionList) {
			if (command == List.SELECT_COMMAND) {
				// Indexes follow the order of the "Iniciar", "Finalizar", "Ver última" entries in
				// get_Excursion.
				switch (get_Excursion().getSelectedIndex()) {
				case 0:
					getDisplay().setCurrent(get_IniciarExcursionDuracion());
					break;
				case 1:
					serviceManager.endExcursion(this);
					break;
				case 2:
					serviceManager.showHistory(this);
					break;
				}				
				return;
			} else if (command == helpCommand) {
				from_menu = 4;
				get_AyudaForm();
				showHelpText(get_Excursion().getSelectedIndex());
				Display.getDisplay(this).setCurrent(helpForm);
				return;
			}
			else if(command == backVerCommand) {
				
				getDisplay().setCurrent(get_DradevoPpal());
				return;
			
			}
		} else if (displayable == settingsList) {
			if (command == List.SELECT_COMMAND) {
				// Indexes follow the entries of get_Ajustes: Localizable, No localizable,
				// Restaurar, Consultar, Modificar.
				switch (get_Ajustes().getSelectedIndex()) {
				case 0:
					// The two-argument setCurrent shows the alert and then returns to the settings
					// list when it is dismissed.
					getDisplay().setCurrent(get_PermiteLocalizarme(), get_Ajustes());
					break;
				case 1:
					getDisplay().setCurrent(get_noLocalizado(), get_Ajustes());
					break;
				case 2:
					// Time 0 resets all four time pickers before the restore request, so the form
					// no longer shows a previously edited schedule.
					scheduleDate.setTime(0);
					get_dateFielddesde1().setDate(scheduleDate);
					get_dateFieldhasta1().setDate(scheduleDate);
					get_dateFielddesde2().setDate(scheduleDate);
					get_dateFieldhasta2().setDate(scheduleDate);
					serviceManager.restoreSchedule(this);
					break;
				case 3:
					serviceManager.showSchedule(this);
					break;
				case 4:
					getDisplay().setCurrent(get_ModificarHorario());
					break;
				}				
				return;
			} else if (command == helpCommand) {
				from_menu = 3;
				get_AyudaForm();
				showHelpText(get_Ajustes().getSelectedIndex());
				Display.getDisplay(this).setCurrent(helpForm);
				return;
			} else if (command == backVerCommand) {
				getDisplay().setCurrent(get_DradevoPpal());
				return;
			}
		} else if (displayable == mapForm) {
			if (command == backVerCommand) {
				getDisplay().setCurrent(get_DetallesExcursion());
				return;
			}
		} else if (displayable == aliasForm) {
			if (command == aceptarCmd) {
				newAlias = aliasField.getString().trim();
				// An alias with a space is rejected and the user is sent to the validation alert.
				// The empty string passes this check.
				if (noSpaces(newAlias)) {
					/* Find the locatable entry with the selected number */
					Locator entry = new Locator();
					int index = -1;
					int found = 0;
					// Scans for the LOCATABLE entry whose value equals the selected number. index
					// ends at that entry's position and is passed on so the controller and
					// mostrarModAlias update the same element.
					while (index < serviceManager.getLocatorCount() - 1 && found == 0) {
						index++;
						entry = serviceManager.getLocator(index);
						if (entry.value.compareTo(aliasText) == 0 && entry.kind.compareTo("LOCATABLE") == 0) {
							found = 1;
						}
					}
					if (found != 0) {
						serviceManager.renameAlias(aliasField.getString().trim(), entry.value, index, this);
					}
					return;
				} else {
					getDisplay().setCurrent(get_ValidarAlias());
				}
			} else if (command == cancelarCmd) {
				getDisplay().setCurrent(get_Buscar());
				return;
			}
		} else if (displayable == mainMenu) {
			if (command == helpCommand) {
				from_menu = 0;
				get_AyudaForm();
				showHelpText(get_DradevoPpal().getSelectedIndex());
				Display.getDisplay(this).setCurrent(helpForm);
				return;
			}
			else if (command== okInforPrecio) {
				serviceManager.showInfo( this);
				return;
			}
			else if (command == List.SELECT_COMMAND) {
				// Indexes follow the main menu entries built in get_DradevoPpal.
				switch (get_DradevoPpal().getSelectedIndex()) {
				case 0:
					// Locators are fetched from the server only once. Afterwards the cached list
					// is redrawn.
					if (resultsLoaded) {						
						this.refreshLocatableForm(get_Buscar());
						getDisplay().setCurrent(get_Buscar());
					} else {
						// pendingMenuTarget tells mostarLista which screen to open once the
						// asynchronous load finishes.
						pendingMenuTarget = 0;
						serviceManager.loadLocators(this);
					}
					break;
				case 1:
					if (resultsLoaded) {
						if (!emptySearch) {
							refreshLocatorList(get_Localizadores());
							getDisplay().setCurrent(get_Localizadores());
						} else {
							getDisplay().setCurrent(get_Localizadores());
						}
					} else {
						pendingMenuTarget = 1;
						serviceManager.loadLocators(this);
					}
					break;
				case 2:
					if(resultsLoaded){
						// The settings screen is offered only when at least one LOCATOR entry
						// exists. Otherwise the user is told to allow someone to locate them
						// first.
						int count = 0;
						for(int i=0;i<serviceManager.getLocatorCount();i++){				
							Locator aux ;
							aux= serviceManager.getLocator(i);
							// Identity comparison against the literal; it matches entries whose
							// kind was set from the same interned literal.
							if(aux.kind == "LOCATOR"){
								count++;
							}
						}
						
						if(count>0){
							getDisplay().setCurrent(get_Ajustes());					
						}else {
							getDisplay().setCurrent(get_noRegistradoAlert());
						}
						
					}else{
						pendingMenuTarget = 2;
						serviceManager.loadLocators(this);
						
					}
					break;

				case 3:
					getDisplay().setCurrent(get_Excursion());
					break;
				case 4:
					Vista = 3;
					getDisplay().setCurrent(get_Archivo());
					break;
				}				
				return;
			} else if (command == aboutCommand) {
				getDisplay().setCurrent(get_AcercaDe(), get_DradevoPpal());
				return;
			} else if (command == exitCommand) {
				getDisplay().setCurrent(get_ConfSalida(), get_DradevoPpal());
				return;
			}
		} else if (displayable == archivedForm) {
			if (command == backVerCommand) {
				getDisplay().setCurrent(get_Archivo());
				return;
			}
		}else if(displayable == searchPage){
			
			 if(command == backCmdVerExcursion){								
					getDisplay().setCurrent(get_DradevoPpal());
					 return;										
			 }
		} else if (displayable == serviceForm) {
			if (command == itemCmdRdoSvcioLlamar1) {
				try {
					String uriTelefono = "tel:" + phoneNumber;
					// Hands a "tel:" URI to the platform to start a call. If the platform cannot
					// handle it, the exception is only printed.
					this.platformRequest(uriTelefono);
					
				} /* end try */
				catch (ConnectionNotFoundException careful) {
					System.out.println(careful);
				}			
				return;
			} else if (command == itemCmdRdoSvcioGuardar1) {
				pendingArchiveType = 0;
				// The archive holds at most 10 locations. A full archive leads to the screen
				// offering to overwrite the oldest.
				if (database.getLocationCount() == 10) {					
					getDisplay().setCurrent(get_fArchivoLleno());
				} else {
					int descartar = 0;
			
					// A service result counts as a duplicate when an archived row has the same
					// date string. Dates have minute resolution, so two saves in the same minute
					// keep only the first.
					for (int i = 0; i < archiveCount; i++) {
					
						if (archiveRows[i][1].compareTo(draftEntry.date) == 0) {
							descartar = 1;
						} /* end if */
					} /* end for */
					if (descartar == 0) {
						// Service results have no position. Their latitude and longitude are
						// "0.0", and refreshArchive uses that to leave out "Ver Mapa".
						database.addLocation(draftEntry.name, draftEntry.date, draftEntry.text, draftEntry.latitude, draftEntry.longitude, "");
						refreshArchive();
					} /* end if */
					getDisplay().setCurrent(get_LocalizacionArchivada());
				} /* end if */
				return;
			} else if (command == backCmdRdoSvcioAtras3) {				
				getDisplay().setCurrent(get_Buscar());
				return;
			}
		} else if (displayable == phoneResultForm) {
			if (command == itemCmdRdoSvcioLlamar1) {
				try {
					String uriTelefono = "tel:" + phoneNumber;
					this.platformRequest(uriTelefono);
				} /* end try */
				catch (ConnectionNotFoundException careful) {
					System.out.println(careful);
				} /* end try - catch */				
				return;
			} else if (command == itemCmdRdoTfnoGuardar1) {
				// pendingArchiveType records which result screen to return to from the
				// full-archive and archived alerts: 0 service, 1 phone.
				pendingArchiveType = 1;
				if (database.getLocationCount() == 10) {
					getDisplay().setCurrent(get_fArchivoLleno());
				} else {
					int descartar = 0;
									
					for (int i = 0; i < archiveCount; i++) {						
						// A person result counts as a duplicate only when both the date and the
						// name match.
						if (archiveRows[i][1].compareTo(draftEntry.date) == 0 && archiveRows[i][0].equals(draftEntry.name)) {
							descartar = 1;
						} /* end if */
					} /* end for */
					if (descartar == 0) {
						database.addLocation(draftEntry.name, draftEntry.date, draftEntry.text, draftEntry.latitude, draftEntry.longitude, draftEntry.extra);
						refreshArchive();
					} /* end if */					
					getDisplay().setCurrent(get_LocalizacionArchivada());
				} /* end if */
				return;
			} else if (command == itemCmdRdoTfnoVerMapa1) {
				Vista = 1; 
				// Every new map opens at zoom level 0.
				zoomLevel=0;
				// The map for a phone result uses the draft entry's coordinates. Vista 1 sends the
				// map's Back to the phone result.
				mapThread = new Thread(create_amap(draftEntry.latitude.trim(), draftEntry.longitude.trim(), draftEntry.extra.trim()));
				amap.zoom = zoomLevel;
				amap.navigating = false;
				amap.active = false;
				mapThread.start();
				es_mapa = 1;
				mWaitCanvas.startAnimation();
				getDisplay().setCurrent(mWaitCanvas);
				
				return;
			} else if (command == backCmdRdoTfnoAtras1) {
				getDisplay().setCurrent(get_Buscar());
				return;
			}
		} else if (displayable == restoreAlert) {
			if (command == restaurarHorario1) {
				scheduleDate.setTime(0);
				get_dateFielddesde1().setDate(scheduleDate);
				get_dateFieldhasta1().setDate(scheduleDate);
				get_dateFielddesde2().setDate(scheduleDate);
				get_dateFieldhasta2().setDate(scheduleDate);
				serviceManager.restoreSchedule(this);
				return;
			} else if (command == cancelarCmd) {
				getDisplay().setCurrent(get_Ajustes());
				return;
			}
		} else if (displayable == excursionDetailForm) {
			if (command == backCmdDetalleExcAtras) {
				fillExcursionForm(get_VerExcursionForm());
				getDisplay().setCurrent(get_VerExcursionForm());
				return;
			}
		} else if (displayable == excursionDurationForm) {
			if (command == okCmdIniciarExcDurAceptar) {
				// Only the durations "3", "6" and "12" are accepted. Anything else clears the
				// field and shows the error.
				if (get_textField1().getString().trim().compareTo("3") != 0 &&
					get_textField1().getString().trim().compareTo("6") != 0 &&
					get_textField1().getString().trim().compareTo("12") != 0) {
					get_textField1().setString("");
					get_Error().setString("La duración de la excursion debe ser 3, 6 o 12 horas");
					getDisplay().setCurrent(get_Error());
				} else {
					// The duration is kept until the phone number is entered. Both are sent
					// together in startExcursion.
					excursionDuration = get_textField1().getString().trim();
					getDisplay().setCurrent(get_IniciarExcursionNumTel());
				}
				return;
			} else if (command == cancelCmdExcDuraCancelar) {
				getDisplay().setCurrent(get_Excursion());
				return;
			}
		} else if (displayable == excursionPhoneForm) {
			if (command == okCmdExcNumAceptar) {
				excursionPhone = get_textField2().getString().trim();
							
				serviceManager.startExcursion(excursionDuration, excursionPhone, this);
			} else if (command == cancelCmdExcNumCancelar) {
				getDisplay().setCurrent(get_Excursion());
			}
			return;
		} else if (displayable == archiveForm) {
			if (command == backCmdArchivoAtras) {
				getDisplay().setCurrent(get_DradevoPpal());
				return;
			} else if (command == helpCmdArchivoAyuda) {
				from_menu = 5;

				get_AyudaForm();
				showHelpText(0);
				Display.getDisplay(this).setCurrent(helpForm);
				return;
			}
		} else if (displayable == serviceDetailForm) {
			if (command == itemCmdDetalleSvcioLlamar) {
				return;
			} else if (command == backDetalleServicio) {
				getDisplay().setCurrent(get_Archivo());
				return;
			}
		} else if (displayable == consultForm) {
			if (command == backCmdConsulHorarioAtras) {
				getDisplay().setCurrent(get_Ajustes());
				return;
			}
		} else if (displayable == scheduleForm) {
			if (command == cancelCmdModifHorarioCancelar) {
				getDisplay().setCurrent(get_Ajustes());
				return;
			} else if (command == okCmdModifHorarioAceptar) {
				// The four values cover the weekday from/to and weekend from/to pickers, in that
				// order.
				String fromTime = "", toTime = "", fromTime2 = "", toTime2 = "";
				// Each DateField holds only a time. Characters 11-16 of Date.toString() are
				// "HH:mm", so the server receives four "HH:mm" strings.
				fromTime = get_dateFielddesde1().getDate().toString().substring(11, 16);
				toTime = get_dateFieldhasta1().getDate().toString().substring(11, 16);
				fromTime2 = get_dateFielddesde2().getDate().toString().substring(11, 16);
				toTime2 = get_dateFieldhasta2().getDate().toString().substring(11, 16);
				
				serviceManager.updateSchedule(fromTime, toTime, fromTime2, toTime2, this);
				
				return;
			}
		} else if (displayable == contractForm) {
			if (command == okCmdContratoAceptar) {
				// Recording the contract means ver_Contrato goes straight to the main menu on
				// later starts.
				bbddContract.addContract("Contrato");
				getDisplay().setCurrent(get_DradevoPpal());
			} else if (command == cancelCmdContratoCancelar) {
				/* Rejecting the contract closes the application */
				exitMIDlet();
			}
			return;
		} else if (displayable == invalidAliasAlert) {
			if (command == okCmdValidarAliasAceptar) {
				getDisplay().setCurrent(get_ModAlias());
			}
			return;
		} else if (displayable == permitLocateAlert) {
			if (command == aceptarCmd) {				
				serviceManager.activate(this);				
			} else if (command == cancelarCmd) {
				getDisplay().setCurrent(get_Ajustes());
			}
			return;
		} else if (displayable == noLocateAlert) {
			if (command == noLocalizado1) {
				serviceManager.deactivate(this);
			} else if (command == cancelNoLocalizado) {
				getDisplay().setCurrent(get_Ajustes());
			}
			return;
		} else if (displayable == lastExcursionForm) {
			if (command == backVerCommand) {
				getDisplay().setCurrent(get_Excursion());
			}
			return;
		} else if (displayable == priceAlert) {

			if (command == aceptarCmd) {
				getDisplay().setCurrent(get_DradevoPpal());
			}
			return;

		} else if (displayable == errorForm) {

			if (command == aceptarCmd) {
				// errorReturnTarget is set by the handler that showed the error form: 0 remove
				// locator, 1 activate, 2 deactivate, 3 restore schedule. Cases 1 and 2 fall
				// through to case 3, so all three return to the settings list and reset the target
				// to -1.
				switch (errorReturnTarget){
					case 0:
						errorReturnTarget=-1;
						this.getDisplay().setCurrent(get_Localizadores());
					return;
					
					case 1:
						this.getDisplay().setCurrent(get_Ajustes());
						errorReturnTarget=-1;
					case 2:
						this.getDisplay().setCurrent(get_Ajustes());
						errorReturnTarget=-1;
					case 3:
						this.getDisplay().setCurrent(get_Ajustes());
						errorReturnTarget=-1;
					return;
					
				}
				
			} else 
				
			if(command== backCommand2){
				// Same routing as Accept: 0 returns to the locator list and 1 to 3 return to
				// settings. Other values only leave the form.
				switch(errorReturnTarget){
				case 0:this.getDisplay().setCurrent(get_Localizadores());
				errorReturnTarget=-1;
				break;
				case 1:this.getDisplay().setCurrent(get_Ajustes());
				errorReturnTarget=-1;
				case 2:this.getDisplay().setCurrent(get_Ajustes());
				errorReturnTarget=-1;
				case 3:this.getDisplay().setCurrent(get_Ajustes());
				errorReturnTarget=-1;
				break;
			}
				return;
			}

		} else if (displayable == confirmDeleteAlert) {
			if (command== backCommand) {
				return;
			} else if (command == cancelarCmd) {
				getDisplay().setCurrent(get_Archivo());
				return;
			} else if (command == aceptarCmd) {
				{																							
				 // Removes by the position recorded when "Borrar" was chosen. The archive is then
				 // reloaded, because row positions change.
				 database.removeLocation(selectedArchiveIndex);
			     refreshArchive();		
				 getDisplay().setCurrent(get_Archivo());
				}
				return;
			}

		} else if (displayable == noConnectionForm) {
			if (command ==cancelarCmd) {
				getDisplay().setCurrent(get_DradevoPpal());
				return;
			} else if (command ==aceptarCmd) {
				getDisplay().setCurrent(get_DradevoPpal());
				return;
			}
		} else if (displayable == infoListForm) {
			if (command ==backCommand) {
				getDisplay().setCurrent(get_DradevoPpal());
				return;
			}
		} else if (displayable == infoPersonForm) {
			if (command ==backCommand) {
				getDisplay().setCurrent(get_Buscar());
				return;
			}
		} else if (displayable == infoAliasForm) {
			if (command== backCommand) {
				getDisplay().setCurrent(get_ModAlias());
				return;
			}
		} else if (displayable == infoLocatorForm) {
			if (command == backCommand) {
				getDisplay().setCurrent(get_Localizadores());
				return;
			}
		} else if (displayable == infoScheduleForm) {
			if (command == backCommand) {
				getDisplay().setCurrent(get_Ajustes());
				return;
			}
		} else if (displayable == infoConfScheduleForm) {
			if (command == backCommand) {
				getDisplay().setCurrent(get_Ajustes());
				return;
			}
		} else if (displayable == scheduleRestoredAlert) {
			if (command == backCommand) {
				getDisplay().setCurrent(get_Ajustes());
				getDisplay().setCurrent(get_Ajustes());
				return;
			}
		} else if (displayable == scheduleChangedAlert) {
			if (command == backCommand) {
				getDisplay().setCurrent(get_Ajustes());
				return;
			}
		} else if (displayable == infoTermExcursionForm) {
			if (command == backCommand) {
				getDisplay().setCurrent(get_Excursion());
				return;
			}
		} else if (displayable == infoInExcursionForm) {
			if (command == backCommand) {
				getDisplay().setCurrent(get_Excursion());
				return;
			}
		} else if (displayable == infoLastExcursionForm) {
			if (command == backCommand) {
				getDisplay().setCurrent(get_Excursion());
				return;
			}
		} else if (displayable == infoMapForm) {
			if (command== backCommand) {
				getDisplay().setCurrent(amap);
				return;
			}
		} else if (displayable == helpForm) {
			if (command == aceptarCmd) {
				switch (from_menu) {
				
				// Any from_menu value without its own case returns to the main menu.
				default:Display.getDisplay(this).setCurrent(get_DradevoPpal());

				return;
				case 1:Display.getDisplay(this).setCurrent(get_Buscar());
				return;
				case 2:Display.getDisplay(this).setCurrent(get_Localizadores());
				return;
				case 3:Display.getDisplay(this).setCurrent(get_Ajustes());
				return;
				case 4:Display.getDisplay(this).setCurrent(get_Excursion());
				return;
				case 5:Display.getDisplay(this).setCurrent(get_Archivo());

				return;

				}
			}
		}else if(displayable == noRegisteredAlert){
			  if(command == aceptarCmd){						
						getDisplay().setCurrent(get_DradevoPpal());
						return;
			   }
		}else if (displayable == errorAlert) {

			if (command==moreDetailsCommand) {
				return;
			}
		}else if(displayable == amap){
			if(command == get_AcercarMapa()){// HACER ZOOM MAS (ACERCAR)
					hacer_zoom(0);
					return;
					
			}else if(command == get_AlejarMapa()){ //HACER ZOOM MENOS (ALEJAR)
					hacer_zoom(1);
					return;
								
				}else if(command == get_RestaurarMapa()){//RESTAURAR MAPA								
					hacer_zoom(2);
					return;
					
				}else if (command == get_backCommand1()) {
					
						// The map is deactivated before the screen changes; Vista chooses which
						// screen the map returns to.
						amap.deactivate();
					if(Vista ==1){
					
						getDisplay().setCurrent(get_RdoTelefono());
							
						} else if(Vista == 2){
							
							getDisplay().setCurrent(get_Excursion());

						}else if(Vista == 3){
							
							getDisplay().setCurrent(get_Archivo());
						}	
					
					return;
							
				}

		}else if (displayable == mapTimeoutAlert) {					
			if (command == aceptarCmd) {						
				// Only a pending map request is torn down. The map object is dropped and garbage
				// collection is requested to free its memory.
				if(es_mapa == 1){
					es_mapa = 0;
					mWaitCanvas.stopAnimation();
					amap.navigateTo(Vista, this);
					amap.deactivate();
					amap=null;
					System.gc();
					
				}
			}
		}else if (displayable == fullArchiveForm) {
			if (command == backCommand) {
				if (pendingArchiveType == 0) {
					getDisplay().setCurrent(get_RdoServicio());
				} else if (pendingArchiveType == 1) {
					getDisplay().setCurrent(get_RdoTelefono());
				}
				return;
			} else if (command == aceptarCmd) {
				int descartar = 0;
				for (int i = 0; i < archiveCount; i++) {
					if (archiveRows[i][1].compareTo(draftEntry.date) == 0) {
						descartar = 1;
					} /* end if */
				} /* end for */
				if (descartar == 0) {
					database.addLocation(draftEntry.name, draftEntry.date, draftEntry.text, draftEntry.latitude, draftEntry.longitude, draftEntry.extra);
					refreshArchive();
				} /* end if */
				getDisplay().setCurrent(get_LocalizacionArchivada());
				return;
			}
		}else if (displayable == archivedAlert) {
			if (command == aceptarCmd) {
				if (pendingArchiveType == 0) {
					getDisplay().setCurrent(get_RdoServicio());
				} else if (pendingArchiveType == 1) {
					getDisplay().setCurrent(get_RdoTelefono());
				}
			}
			return;
		}else if(displayable == mWaitCanvas){
			// Cancel with a map pending marks the map aborted, interrupts its thread and drops the
			// references. The aborted flag ensures this happens only once.
				if (command == cancelarCmd) {
					if (es_mapa == 1){//GETTING MAP
						if(amap.aborted==false){
							amap.aborted = true;
							es_mapa = 0;
							amap.navigateTo(Vista, this);
							amap.deactivate();
							amap=null;
							System.gc();
						if (mapThread!=null) { 
							mapThread.interrupt(); 
						} 
						mapThread=null;
						System.gc();
						mWaitCanvas.stopAnimation();
						}
					}else{ //OTHERS
						// Cancel during a server call acts only while the controller is not marked
						// as loading. It then sets loading to true, returns to the previous screen
						// and drops the pending request.
						if (serviceManager.loading == false){
							mWaitCanvas.background =0;
							mWaitCanvas.removeCommand(get_AceptarCmd());
							mWaitCanvas.stopAnimation();
						   	serviceManager.loading=true;
						   
						   	serviceManager.returnToScreen();
						   	if(serviceManager.request!=null)
						   		serviceManager.request = null;
							System.gc();
						}
						
					}return;
			
				}else if (command == aceptarCmd) {
					
					// Accept on the wait canvas ends the application.
					exitMIDlet();
				}

		}else {
			
			return;
		}
	} /* commandAction */
	/************************************************************
	 * Returns an initiailized instance of mainMenu component
	 * @return the initialized component instance
	 ***********************************************************/
	public List get_DradevoPpal() {
		// Like every get_ method below, this builds the component once and returns the same
		// instance afterwards. Fields set on it persist between visits.
		if (mainMenu == null) {
			mainMenu = new List("Localízame", Choice.IMPLICIT, new String[] { "Buscar", "Quién me puede localizar", "Ajustes", "Excursión", "Archivo" }, new Image[] { get_imagebuscar(), get_imagelocalizadores(), get_imageajustes(), get_imageexcursion(), get_imagearchivo()});
			mainMenu.addCommand(get_helpCmdLocalizAyuda());
			mainMenu.addCommand(get_itemCmdPpalAcercade());
			mainMenu.addCommand(get_itemCmdPpalSalir());
			mainMenu.addCommand(get_OKInforPrecio());
			mainMenu.setCommandListener(this);
			// One flag per menu entry; the array length must match the five entries.
			mainMenu.setSelectedFlags(new boolean[] { false, false, false, false, false });
			mainMenu.setFitPolicy(Choice.TEXT_WRAP_ON);
		}
		return mainMenu;
	} /* end get_DradevoPpal */
	/***********************************************************
	 * Returns an initiailized instance of Opciones component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_OpcionesBuscar() {
		if (optionsCommand == null) {
			optionsCommand = new Command("Opciones", Command.OK, 1);
		}
		return optionsCommand;
	} /* end get_OpcionesBuscar */
	/***********************************************************
	 * Returns an initiailized instance of Ayuda component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_helpCmdLocalizAyuda() {
		if (helpCommand == null) {
			helpCommand = new Command("Ayuda", Command.HELP, 1);
		}
		return helpCommand;
	} /* end get_helpCmdLocalizAyuda */
	/***********************************************************
	 * Returns an initiailized instance of OKRestaurarHorario component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_OKRestaurarHorario() {
		if (okRestoreScheduleCmd == null) {
			okRestoreScheduleCmd = new Command("Aceptar", Command.OK, 1);
		}
		return okRestoreScheduleCmd;
	} /* end get_OKRestaurarHorario */
	/***********************************************************
	 * Returns an initiailized instance of Acerca de... component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdPpalAcercade() {
		if (aboutCommand == null) {
			aboutCommand = new Command("Acerca de", Command.ITEM, 1);
		}
		return aboutCommand;
	} /* end get_itemCmdPpalAcercade */
	/***********************************************************
	 * Returns an initiailized instance of Salir component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdPpalSalir() {
		if (exitCommand == null) {
			exitCommand = new Command("Salir", Command.EXIT, 1);
		}
		return exitCommand;
	} /* end get_itemCmdPpalSalir */
	/***********************************************************
	 * Returns an initiailized instance of ConfSalida component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_ConfSalida() {
		if (confirmExitAlert == null) {
			confirmExitAlert = new Alert("Acerca de...", "¿Desea abandonar la aplicación?", null, AlertType.CONFIRMATION);
			confirmExitAlert.addCommand(get_AceptarCmd());
			confirmExitAlert.addCommand(get_CancelCmdConfSalidaCancelar());
			confirmExitAlert.setCommandListener(this);
			// Alert.FOREVER keeps the confirmation up until a command is chosen.
			confirmExitAlert.setTimeout(Alert.FOREVER);
		}
		return confirmExitAlert;
	} /* end get_ConfSalida */
	/***********************************************************
	 * Returns an initiailized instance of CancelCmdConfSalidaCancelar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_CancelCmdConfSalidaCancelar() {
		if (cancelConfirmCommand == null) {
			cancelConfirmCommand = new Command("Cancelar", Command.CANCEL, 1);
		}
		return cancelConfirmCommand;
	} /* end get_CancelCmdConfSalidaCancelar */
	/***********************************************************
	 * Returns an initiailized instance of AcercaDe component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_AcercaDe() {
		if (aboutAlert == null) {
			aboutAlert = new Alert("Acerca de...", "Localízame: Version 2.09 Desarrollado por Ejemplo Software S.A. Copyrigth(c) 2005 http://www.software.example", null, AlertType.INFO);
			aboutAlert.addCommand(get_AceptarCmd());
			aboutAlert.setCommandListener(this);
			aboutAlert.setTimeout(Alert.FOREVER);
		}
		return aboutAlert;
	} /* end get_AcercaDe */
	/***********************************************************
	 * Returns an initiailized instance of AtrasCmd component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_AtrasCmd() {
		if (backCommand == null) {
			backCommand = new Command("Atrás", Command.BACK, 1);
		}
		return backCommand;
	} /* end get_AtrasCmd */
	/***********************************************************
	 * Returns an initiailized instance of BackCmd_VerExcursion component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_BackVerExcursion() {
		if (backVerCommand == null) {
			backVerCommand = new Command("Atrás", Command.BACK, 1);
		}
		return backVerCommand;
	} /* end get_BackVerExcursion */
	/************************************************************
	 * Returns an initiailized instance of localizadores component
	 * @return the initialized component instance
	 ***********************************************************/
	public List get_Localizadores() {
		if (locatorList == null) {
			// Starts empty; fillLocatorList and mostrarAgregarLocalizador fill it.
			locatorList = new List("Quién me puede localizar", Choice.IMPLICIT, new String[0], new Image[0]);
			locatorList.addCommand(get_BackVerExcursion());
			locatorList.addCommand(get_ItemCmdLocalizAgregar());
			locatorList.addCommand(get_ItemCmdLocalizQuitar());
			locatorList.addCommand(get_helpCmdLocalizAyuda());
			locatorList.setCommandListener(this);
			locatorList.setSelectedFlags(new boolean[0]);
		}
		return locatorList;
	} /* end get_Localizadores */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmdLocalizAgregar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_ItemCmdLocalizAgregar() {
		if (addLocatorCommand == null) {
			addLocatorCommand = new Command("Agregar", Command.ITEM, 1);
		}
		return addLocatorCommand;
	} /* end get_ItemCmdLocalizAgregar */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmdLocalizQuitar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_ItemCmdLocalizQuitar() {
		if (removeLocatorCommand == null) {
			removeLocatorCommand = new Command("Quitar", Command.ITEM, 1);
		}
		return removeLocatorCommand;
	} /* end get_ItemCmdLocalizQuitar */
	/***********************************************************
	 * Returns an initiailized instance of Ajustes component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public List get_Ajustes() {
		if (settingsList == null) {
			settingsList = new List("Ajustes", Choice.IMPLICIT, new String[] { "Localizable", "No localizable", "Restaurar horario", "Consultar horario", "Modificar horario" }, new Image[] { get_imagepuntosmall(), get_imagepuntosmall(), get_imagepuntosmall(),get_imagepuntosmall(), get_imagepuntosmall()});
			settingsList.addCommand(get_BackVerExcursion());
			settingsList.addCommand(get_helpCmdLocalizAyuda());
			settingsList.setCommandListener(this);
			settingsList.setSelectedFlags(new boolean[] { false, false, false, false, false });
			settingsList.setFitPolicy(Choice.TEXT_WRAP_ON);
		}
		return settingsList;
	} /* end get_Ajustes */
	/***********************************************************
	 * Returns an initiailized instance of Excursion component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public List get_Excursion() {
		if (excursionList == null) {
			excursionList = new List("Excursión", Choice.IMPLICIT, new String[] { "Iniciar excursión", "Finalizar excursión", "Ver última excursión" }, new Image[] {  get_imagepuntosmall(), get_imagepuntosmall(), get_imagepuntosmall() });
			excursionList.addCommand(get_BackVerExcursion());
			excursionList.addCommand(get_helpCmdLocalizAyuda());
			excursionList.setCommandListener(this);
			excursionList.setSelectedFlags(new boolean[] { false, false, false });
			excursionList.setFitPolicy(Choice.TEXT_WRAP_ON);
		}
		return excursionList;
	} /* end get_Excursion */
	/***********************************************************
	 * Returns an initiailized instance of VerMapa component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_mapa() {
		if (mapCommand == null) {
			mapCommand = new Command("Ver mapa", Command.OK, 1);
		}
		return mapCommand;
	} /* end get_mapa */
	/***********************************************************
	 * Returns an initiailized instance of Borrar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_borrar() {
		if (deleteCommand == null) {
			deleteCommand = new Command("Borrar", Command.OK, 1);
		}
		return deleteCommand;
	} /* end get_borrar */
	/***********************************************************
	 * Returns an initiailized instance of CancelLocalizarme component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_cancelLocalizarme() {
		if (cancelLocatorCommand == null) {
			cancelLocatorCommand = new Command("Cancel", Command.BACK, 1);
		}
		return cancelLocatorCommand;
	} /* end get_cancelLocalizarme */
	/***********************************************************
	 * Returns an initiailized instance of BuscarServicio component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_BuscarServicio() {
		if (searchForm == null) {
			searchForm = new Form("Buscar Servicio", new Item[] { get_valor() });
			searchForm.addCommand(get_cancelarCmd());
			searchForm.addCommand(get_OKCmdBuscarSvcioBuscar());
			searchForm.setCommandListener(this);
		}
		return searchForm;
	} /* end get_BuscarServicio */
	/***********************************************************
	 * Returns an initiailized instance of ModAlias component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_ModAlias() {
		if (aliasForm == null) {
			aliasForm = new Form("Modificar Alias", new Item[] { get_txtFieldModAlias() });
			aliasForm.addCommand(get_AceptarCmd());
			aliasForm.addCommand(get_cancelarCmd());
			aliasForm.setCommandListener(this);
		}
		return aliasForm;
	} /* end get_ModAlias */
	/***********************************************************
	 * Returns an initiailized instance of txtFieldModAlias component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public TextField get_txtFieldModAlias() {
		if (aliasField == null) {
			// The alias field accepts at most 9 characters.
			aliasField = new TextField("Especifique el alias que desea asignar a este número", "", 9, TextField.ANY);
			aliasField.setInitialInputMode("");
		}
		return aliasField;
	} /* end get_txtFieldModAlias */
	/***********************************************************
	 * Returns an initiailized instance of LocalizadorINP component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_LocalizadorINP() {
		if (locatorForm == null) {
			locatorForm = new Form(null, new Item[] { get_locator() });
			locatorForm.addCommand(get_AceptarCmd());
			locatorForm.addCommand(get_cancelarCmd());
			locatorForm.setCommandListener(this);
		}
		return locatorForm;
	} /* end get_LocalizadorINP */
	/***********************************************************
	 * Returns an initiailized instance of locator component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public TextField get_locator() {
		if (locatorField == null) {
			// The locator field holds at most 9 characters. Together with the size() < 9 check,
			// this means exactly nine digits.
			locatorField = new TextField("Número de teléfono al que permitirá que lo localice", "", 9, TextField.PHONENUMBER);
		}
		return locatorField;
	} /* end get_locator */
	/***********************************************************
	 * Returns an initiailized instance of Error component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_Error() {
		if (errorAlert == null) {
			// Shared error alert with no commands of its own. Its text is set by whoever shows it.
			errorAlert = new Alert(null, "", null, AlertType.INFO);
			errorAlert.setTimeout(Alert.FOREVER);
		}
		return errorAlert;
	} /* end get_Error */
	/***********************************************************
	 * Returns an initiailized instance of ConfQuitar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_ConfQuitar() {
		if (confirmRemoveAlert == null) {
			confirmRemoveAlert = new Alert(null, "¿Desea impedir que este número le localice?", null, AlertType.CONFIRMATION);
			confirmRemoveAlert.addCommand(get_AceptarCmd());
			confirmRemoveAlert.addCommand(get_CancelCmdConfSalidaCancelar());
			confirmRemoveAlert.setCommandListener(this);
			confirmRemoveAlert.setTimeout(Alert.FOREVER);
		}
		return confirmRemoveAlert;
	} /* end get_ConfQuitar */
	/***********************************************************
	 * Returns an initiailized instance of Arch_Localizacion component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_Arch_Localizacion() {
		if (archivedForm == null) {
			archivedForm = new Form("Localización archivada", new Item[] { get_location_text() });
			archivedForm.addCommand(get_BackVerExcursion());
			archivedForm.setCommandListener(this);
		}
		return archivedForm;
	} /* end get_Arch_Localizacion */
	/***********************************************************
	 * Returns an initiailized instance of location_text component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public StringItem get_location_text() {
		if (locationText == null) {
			locationText = new StringItem("", "");
		}
		return locationText;
	} /* end get_location_text */
	/***********************************************************
	 * Returns an initiailized instance of VisorMapas component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_VisorMapas() {
		if (mapForm == null) {
			mapForm = new Form("Mapa", new Item[] { });
			mapForm.addCommand(get_BackVerExcursion());
			mapForm.setCommandListener(this);
		}
		return mapForm;
	} /* end get_VisorMapas */
	/***********************************************************
	 * Returns an initiailized instance of backCommand1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCommand1() {
		if (backMapCommand == null) {
			backMapCommand = new Command("Atrás", Command.BACK, 1);
		}
		return backMapCommand;
	} /* end get_backCommand1 */
	/***********************************************************
	 * Returns an initiailized instance of imgBuscarPersona component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Image get_imgBuscarPersona() {
		if (imgSearchPerson == null) {
			try {
				// A missing image leaves the field null, and the caller receives null.
				imgSearchPerson = Image.createImage("/images/buscarpersona.png");
			} /* end try */
			catch (IOException ex) {}
		}
		return imgSearchPerson;
	} /* end get_imgBuscarPersona */
	/***********************************************************
	 * Returns an initiailized instance of imgBuscarServicio component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Image get_imgBuscarServicio() {
		if (imgSearchService == null) {
			try {
				imgSearchService = Image.createImage("/images/buscarservicio.png");
			} /* end try */
			catch (IOException ex) {}
		}
		return imgSearchService;
	} /* end get_imgBuscarServicio */
	/***********************************************************
	 * Returns an initiailized instance of imgLineaSeparador component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Image get_imgLineaSeparador() {
		if (imgSeparator == null) {
			try {
				imgSeparator = Image.createImage("/images/LineaSeparador.png");
			} /* end try */
			catch (IOException ex) {}
		}
		return imgSeparator;
	} /* end get_imgLineaSeparador */
	/***********************************************************
	 * Returns an initiailized instance of font1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Font get_font1() {
		if (defaultFont == null) {
			defaultFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		}
		return defaultFont;
	} /* end get_font1 */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmd_Localizacion component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCommand1() {
		if (itemCommand1 == null) {
			itemCommand1 = new Command("Item", Command.ITEM, 1);
		}
		return itemCommand1;
	} /* end get_itemCommand1 */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmd_Personas component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCommand2() {
		if (itemCommand2 == null) {
			itemCommand2 = new Command("Item", Command.ITEM, 1);
		}
		return itemCommand2;
	} /* end get_itemCommand2 */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmd_BuscarServicio component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCommand3() {
		if (itemCommand3 == null) {
			itemCommand3 = new Command("Item", Command.ITEM, 1);
		}
		return itemCommand3;
	} /* end get_itemCommand3 */
	/***********************************************************
	 * Returns an initiailized instance of AceptarLocalizarme component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_AceptarLocalizarme() {
		if (moreDetailsCommand == null) {
			moreDetailsCommand = new Command("Más Detalles", Command.OK, 1);
		}
		return moreDetailsCommand;
	} /* end get_AceptarLocalizarme */
	/***********************************************************
	 * Returns an initiailized instance of SalirInfo2 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_SalirInfo2() {
		if (infoScreenCommand == null) {
			infoScreenCommand = new Command("Screen", Command.SCREEN, 1);
		}
		return infoScreenCommand;
	} /* end get_SalirInfo2 */
	/***********************************************************
	 * Returns an initiailized instance of ConsultarHorario component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_ConsultarHorario() {
		if (consultForm == null) {
			consultForm = new Form("Consultar Horario", new Item[] {});
			consultForm.addCommand(get_backCmdConsulHorarioAtras());
			consultForm.setCommandListener(this);
		}
		return consultForm;
	} /* end get_ConsultarHorario */
	/***********************************************************
	 * Returns an initiailized instance of Screen2 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_screenCommand2() {
		if (screenCommand2 == null) {
			screenCommand2 = new Command("Screen", Command.SCREEN, 1);
		}
		return screenCommand2;
	} /* end get_screenCommand2 */
	/***********************************************************
	 * Returns an initiailized instance of AceptarNoLocalizable component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_noLocalizado1() {
		if (noLocalizado1 == null) {
			noLocalizado1 = new Command("Aceptar", Command.OK, 1);
		}
		return noLocalizado1;
	} /* end get_noLocalizado1 */
	/***********************************************************
	 * Returns an initiailized instance of AcercaMapa component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_AcercaMapa() {
		if (acercaMapa == null) {
			acercaMapa = new Command("Si", Command.OK, 1);
		}
		return acercaMapa;
	} /* end get_AcercaMapa */
	/***********************************************************
	 * Returns an initiailized instance of AlejarMapa component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_AlejarMapa() {
		if (alejarMapa == null) {
			alejarMapa = new Command("Alejar[0]", Command.OK, 1);
		}
		return alejarMapa;
	} /* end get_AlejarMapa */
	/***********************************************************
	 * Returns an initiailized instance of Screen3 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_screenCommand3() {
		if (screenCommand3 == null) {
			screenCommand3 = new Command("Screen", Command.SCREEN, 1);
		}
		return screenCommand3;
	} /* end get_screenCommand3 */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmd_MasDetalles component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCommand4() {
		if (itemCommand4 == null) {
			itemCommand4 = new Command("Item", Command.ITEM, 1);
		}
		return itemCommand4;
	} /* end get_itemCommand4 */
	/***********************************************************
	 * Returns an initiailized instance of itemCmd_ModificarAlias component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_ModificarAlias() {
		if (modificarAlias == null) {
			modificarAlias = new Command("Item", Command.ITEM, 1);
		}
		return modificarAlias;
	} /* end get_ModificarAlias */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmd_Accion component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCommand5() {
		if (itemCommand5 == null) {
			itemCommand5 = new Command("Item", Command.ITEM, 1);
		}
		return itemCommand5;
	} /* end get_itemCommand5 */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmd_Agregar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCommand6() {
		if (itemCommand6 == null) {
			itemCommand6 = new Command("Item", Command.ITEM, 1);
		}
		return itemCommand6;
	} /* end get_itemCommand6 */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmd_Calcular component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCommand7() {
		if (itemCommand7 == null) {
			itemCommand7 = new Command("Item", Command.ITEM, 1);
		}
		return itemCommand7;
	} /* end get_itemCommand7 */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmd_SeleccPoblacion component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCommand8() {
		if (itemCommand8 == null) {
			itemCommand8 = new Command("Item", Command.ITEM, 1);
		}
		return itemCommand8;
	} /* end get_itemCommand8 */
	/***********************************************************
	 * Returns an initiailized instance of SalirInfo component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_SalirInfo() {
		if (salirInfo == null) {
			salirInfo = new Command("Salir", Command.ITEM, 1);
		}
		return salirInfo;
	} /* end get_SalirInfo */
	/***********************************************************
	 * Returns an initiailized instance of BackCommand2 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCommand2() {
		if (backCommand2 == null) {
			backCommand2 = new Command("Atrás", Command.BACK, 1);
		}
		return backCommand2;
	} /* end get_backCommand2 */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmd_AceptarModificarDisponibilidad component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCommand10() {
		if (itemCommand10 == null) {
			itemCommand10 = new Command("Item", Command.ITEM, 1);
		}
		return itemCommand10;
	} /* end get_itemCommand10 */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmd_CancelarLocalizable component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_cancelNoLocalizado() {
		if (cancelNoLocalizado == null) {
			cancelNoLocalizado = new Command("Cancelar", Command.CANCEL, 1);
		}
		return cancelNoLocalizado;
	} /* end get_cancelNoLocalizado */
	/***********************************************************
	 * Returns an initiailized instance of RestaurarHorario1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_RestaurarHorario1() {
		if (restaurarHorario1 == null) {
			restaurarHorario1 = new Command("Aceptar", Command.OK, 1);
		}
		return restaurarHorario1;
	} /* end get_RestaurarHorario1 */
	/***********************************************************
	 * Returns an initiailized instance of SalirInfo1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_SalirInfo1() {
		if (salirInfo1 == null) {
			salirInfo1 = new Command("Aceptar", Command.EXIT, 1);
		}
		return salirInfo1;
	} /* end get_SalirInfo1 */
	/***********************************************************
	 * Returns an initiailized instance of Buscar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_Buscar() {
		if (searchPage == null) {
			searchPage = new Form("Buscar...", new Item[] { get_imgItemBuscarServicio(), get_imgBuscarServicio1()});
			searchPage.addCommand(get_backCmdVerExcursion());
			searchPage.setCommandListener(this);
		} /* end if */
		return searchPage;
	} /* end get_Buscar */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmd_LocalizarPersona component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdBuscarServicio() {
		if (itemCmdBuscarServicio == null) {
			itemCmdBuscarServicio = new Command("Localizar Lugar", Command.ITEM, 1);
		}
		return itemCmdBuscarServicio;
	} /* end get_itemCmdBuscarServicio */
	/*******************************************************************
	 * Returns an initiailized instance of imgBuscar component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Image get_imagebuscar() {
		if (imgBuscar == null) {
			try {
				imgBuscar = Image.createImage("/images/buscar.png");
			} /* end try */
			catch (IOException ex) {
				ex.printStackTrace();
			} /* end try */
		} /* end if */
		return imgBuscar;
	} /* end get_imagebuscar */
	/*******************************************************************
	 * Returns an initiailized instance of imgLocalizadores component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Image get_imagelocalizadores() {
		if (imgLocalizadores == null) {
			try {
				imgLocalizadores = Image.createImage("/images/localizadores.png");
			} /* end try */
			catch (IOException ex) {
				ex.printStackTrace();
			} /* end try */
		} /* end if */
		return imgLocalizadores;
	} /* end get_imagelocalizadores */
	
	/*******************************************************************
	 * Returns an initiailized instance of imgExcursion component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Image get_imageexcursion() {
		if (imgExcursion == null) {
			try {
				imgExcursion = Image.createImage("/images/excursion.png");
			} /* end try */
			catch (IOException ex) {
				ex.printStackTrace();
			} /* end try */
		} /* end if */
		return imgExcursion;
	} /* end get_imageexcursion */
	/*******************************************************************
	 * Returns an initiailized instance of imgItemBuscarServicio component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public ImageItem get_imgItemBuscarServicio() {
		if (imgItemSearchService == null) {
			imgItemSearchService = new ImageItem("", null, ImageItem.LAYOUT_DEFAULT, null);
			imgItemSearchService.setImage(get_imgBuscarServicio());
		} /* end if */
		return imgItemSearchService;
	} /* end get_imgItemBuscarServicio */
	/*******************************************************************
	 * Returns an initiailized instance of imgBuscarServicio1 component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public ImageItem get_imgBuscarServicio1() {
		if (imgSearchService1 == null) {
			imgSearchService1 = new ImageItem("", null, ImageItem.LAYOUT_DEFAULT, null);
		} /* end if */
		return imgSearchService1;
	} /* end get_imgBuscarServicio1 */
	/***********************************************************
	 * Returns an initiailized instance of backCmd_VerExcursion component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCmdVerExcursion() {
		if (backCmdVerExcursion == null) {
			backCmdVerExcursion = new Command("Atrás", Command.BACK, 1);
		}
		return backCmdVerExcursion;
	} /* end get_backCmdVerExcursion */
	/***********************************************************
	 * Returns an initiailized instance of OKCmd_BuscarSvcioBuscar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_OKCmdBuscarSvcioBuscar() {
		if (okCmdBuscarSvcioBuscar == null) {
			okCmdBuscarSvcioBuscar = new Command("Buscar", Command.OK, 1);
		}
		return okCmdBuscarSvcioBuscar;
	} /* end get_OKCmdBuscarSvcioBuscar */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmdRdoSvcio_Llamar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdRdoSvcioLlamar() {
		if (itemCmdRdoSvcioLlamar == null) {
			itemCmdRdoSvcioLlamar = new Command("Llamar Servicio", Command.ITEM, 1);
		}
		return itemCmdRdoSvcioLlamar;
	} /* end get_itemCmdRdoSvcioLlamar */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmdRdoSvcio_Guardar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdRdoSvcioGuardar() {
		if (itemCmdRdoSvcioGuardar == null) {
			itemCmdRdoSvcioGuardar = new Command("Guardar servicio", Command.ITEM, 1);
		}
		return itemCmdRdoSvcioGuardar;
	} /* end get_itemCmdRdoSvcioGuardar */
	/***********************************************************
	 * Returns an initiailized instance of backCmdRdoSvcio_Atras component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCmdRdoSvcioAtras() {
		if (backCmdRdoSvcioAtras == null) {
			backCmdRdoSvcioAtras = new Command("Atrás", Command.BACK, 1);
		}
		return backCmdRdoSvcioAtras;
	} /* end get_backCmdRdoSvcioAtras */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmdRdoTfno_Guardar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdRdoTfnoGuardar() {
		if (itemCmdRdoTfnoGuardar == null) {
			itemCmdRdoTfnoGuardar = new Command("Guardar Localización", Command.ITEM, 1);
		}
		return itemCmdRdoTfnoGuardar;
	} /* end get_itemCmdRdoTfnoGuardar */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmdRdoTfno_ver mapa component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdRdoTfnoVerMapa() {
		if (itemCmdRdoTfnoVerMapa == null) {
			itemCmdRdoTfnoVerMapa = new Command("Ver Mapa", Command.ITEM, 1);
		}
		return itemCmdRdoTfnoVerMapa;
	} /* end get_itemCmdRdoTfnoVerMapa */
	/***********************************************************
	 * Returns an initiailized instance of BackCommand3 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCommand3() {
		if (backCommand3 == null) {
			backCommand3 = new Command("Back", Command.BACK, 1);
		}
		return backCommand3;
	} /* end get_backCommand3 */
	/***********************************************************
	 * Returns an initiailized instance of backCmdRdoTfno_Atras component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_BackCmdRdoTfnoAtras() {
		if (backCmdRdoTfnoAtras == null) {
			backCmdRdoTfnoAtras = new Command("Atrás", Command.BACK, 1);
		}
		return backCmdRdoTfnoAtras;
	} /* end get_BackCmdRdoTfnoAtras */
	/*******************************************************************
	 * Returns an initiailized instance of imgArchivo component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Image get_imagearchivo() {
		if (imgArchivo == null) {
			try {
				imgArchivo = Image.createImage("/images/archivo.png");
			} /* end try */
			catch (IOException ex) {
				ex.printStackTrace();
			} /* end try */
		} /* end if */
		return imgArchivo;
	} /* end get_imagearchivo */
	/***********************************************************
	 * Returns an initiailized instance of okCommand5 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_okCommand5() {
		if (okCommand5 == null) {
			okCommand5 = new Command("Ok", Command.OK, 1);
		}
		return okCommand5;
	} /* end get_okCommand5 */
	/***********************************************************
	 * Returns an initiailized instance of exitCommand3 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_exitCommand3() {
		if (exitCommand3 == null) {
			exitCommand3 = new Command("Exit", Command.EXIT, 1);
		}
		return exitCommand3;
	} /* end get_exitCommand3 */
	/***********************************************************
	 * Returns an initiailized instance of RdoServicio component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_RdoServicio() {
		if (serviceForm == null) {
			serviceForm = new Form("Servicio", new Item[] { get_stringItem1() });
			serviceForm.addCommand(get_itemCmdRdoSvcioLlamar1());
			serviceForm.addCommand(get_itemCmdRdoSvcioGuardar1());
			serviceForm.addCommand(get_backCmdRdoSvcioAtras3());
			serviceForm.setCommandListener(this);
		}
		return serviceForm;
	} /* end get_RdoServicio */
	/***********************************************************
	 * Returns an initiailized instance of stringItem1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public StringItem get_stringItem1() {
		if (serviceText == null) {
			serviceText = new StringItem("", "");
			serviceText.setFont(get_font1());
		}
		return serviceText;
	} /* end get_stringItem1 */
	/***********************************************************
	 * Returns an initiailized instance of BackCommand4 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCommand4() {
		if (backCommand4 == null) {
			backCommand4 = new Command("Back", Command.BACK, 1);
		}
		return backCommand4;
	} /* end get_backCommand4 */
	/***********************************************************
	 * Returns an initiailized instance of BackCommand5 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCommand5() {
		if (backCommand5 == null) {
			backCommand5 = new Command("Back", Command.BACK, 1);
		}
		return backCommand5;
	} /* end get_backCommand5 */
	/***********************************************************
	 * Returns an initiailized instance of BackCommand6 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCommand6() {
		if (backCommand6 == null) {
			backCommand6 = new Command("Back", Command.BACK, 1);
		}
		return backCommand6;
	} /* end get_backCommand6 */
	/***********************************************************
	 * Returns an initiailized instance of BackCommand7 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCommand7() {
		if (backCommand7 == null) {
			backCommand7 = new Command("Back", Command.BACK, 1);
		}
		return backCommand7;
	} /* end get_backCommand7 */
	/***********************************************************
	 * Returns an initiailized instance of backCmdRdoSvcio_Atras2 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCmdRdoSvcioAtras2() {
		if (backCmdRdoSvcioAtras2 == null) {
			backCmdRdoSvcioAtras2 = new Command("Atrás", Command.BACK, 1);
		}
		return backCmdRdoSvcioAtras2;
	} /* end get_backCmdRdoSvcioAtras2 */
	/***********************************************************
	 * Returns an initiailized instance of backCmdRdoSvcio_Atras1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCmdRdoSvcioAtras1() {
		if (backCmdRdoSvcioAtras1 == null) {
			backCmdRdoSvcioAtras1 = new Command("Atrás", Command.BACK, 1);
		}
		return backCmdRdoSvcioAtras1;
	} /* end get_backCmdRdoSvcioAtras1 */
	/***********************************************************
	 * Returns an initiailized instance of backCmdRdoSvcio_Atras3 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCmdRdoSvcioAtras3() {
		if (backCmdRdoSvcioAtras3 == null) {
			backCmdRdoSvcioAtras3 = new Command("Atrás", Command.BACK, 1);
		}
		return backCmdRdoSvcioAtras3;
	} /* end get_backCmdRdoSvcioAtras3 */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmdRdoSvcio_Llamar1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdRdoSvcioLlamar1() {
		if (itemCmdRdoSvcioLlamar1 == null) {
			itemCmdRdoSvcioLlamar1 = new Command("Llamar", Command.ITEM, 1);
		}
		return itemCmdRdoSvcioLlamar1;
	} /* end get_itemCmdRdoSvcioLlamar1 */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmdRdoSvcio_Guardar1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdRdoSvcioGuardar1() {
		if (itemCmdRdoSvcioGuardar1 == null) {
			itemCmdRdoSvcioGuardar1 = new Command("Guardar", Command.ITEM, 1);
		}
		return itemCmdRdoSvcioGuardar1;
	} /* end get_itemCmdRdoSvcioGuardar1 */
	/***********************************************************
	 * Returns an initiailized instance of RdoTelefono component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_RdoTelefono() {
		if (phoneResultForm == null) {
			phoneResultForm = new Form("Localización", new Item[] { get_textoTelefono() });
			phoneResultForm.addCommand(get_itemCmdRdoTfnoGuardar1());
			phoneResultForm.addCommand(get_itemCmdRdoTfnoVerMapa1());
			phoneResultForm.addCommand(get_BackCmdRdoTfnoAtras1());
			phoneResultForm.setCommandListener(this);
		}
		return phoneResultForm;
	} /* end get_RdoTelefono */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmdRdoTfno_Guardar1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdRdoTfnoGuardar1() {
		if (itemCmdRdoTfnoGuardar1 == null) {
			itemCmdRdoTfnoGuardar1 = new Command("Guardar", Command.ITEM, 2);
		}
		return itemCmdRdoTfnoGuardar1;
	} /* end get_itemCmdRdoTfnoGuardar1 */
	/***********************************************************
	 * Returns an initiailized instance of ItemCmdRdoTfno_VerMapa1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdRdoTfnoVerMapa1() {
		if (itemCmdRdoTfnoVerMapa1 == null) {
			itemCmdRdoTfnoVerMapa1 = new Command("Ver Mapa", Command.ITEM, 1);
		}
		return itemCmdRdoTfnoVerMapa1;
	} /* end get_itemCmdRdoTfnoVerMapa1 */
	/***********************************************************
	 * Returns an initiailized instance of BackCmdRdoTfno_Atras1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_BackCmdRdoTfnoAtras1() {
		if (backCmdRdoTfnoAtras1 == null) {
			backCmdRdoTfnoAtras1 = new Command("Atrás", Command.BACK, 1);
		}
		return backCmdRdoTfnoAtras1;
	} /* end get_BackCmdRdoTfnoAtras1 */
	/***********************************************************
	 * Returns an initiailized instance of RestaurarHorario component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_RestaurarHorario() {
		if (restoreAlert == null) {
			// This alert appears for 3000 ms unless a command is chosen first.
			restoreAlert = new Alert("Restaurar Horario", "Horario de localización restaurado: Lunes a Domingo de 00:00 a 24:00", null, AlertType.INFO);
			restoreAlert.addCommand(get_RestaurarHorario1());
			restoreAlert.addCommand(get_cancelarCmd());
			restoreAlert.setCommandListener(this);
			restoreAlert.setTimeout(3000);
		}
		return restoreAlert;
	} /* end get_RestaurarHorario */
	/*******************************************************************
	 * Returns an initiailized instance of imgPunto component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Image get_imagepunto() {
		if (imgPoint == null) {
			try {
				imgPoint = Image.createImage("/images/item.png");
			} /* end try */
			catch (IOException ex) {
				ex.printStackTrace();
			} /* end try */
		} /* end if */
		return imgPoint;
	} /* end get_imagepunto */
	/***********************************************************
	 * Returns an initiailized instance of itemCmdVerExcVer component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdVerExcVer() {
		if (itemCmdVerExcVer == null) {
			itemCmdVerExcVer = new Command("Ver Detalles", Command.ITEM, 1);
		}
		return itemCmdVerExcVer;
	} /* end get_itemCmdVerExcVer */
	/***********************************************************
	 * Returns an initiailized instance of DetallesExcursion component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_DetallesExcursion() {
		if (excursionDetailForm == null) {
			excursionDetailForm = new Form("Localización excursión", new Item[] { get_detalleExcursion() });
			excursionDetailForm.addCommand(get_backCmdDetalleExcAtras());
			excursionDetailForm.setCommandListener(this);
		}
		return excursionDetailForm;
	} /* end get_DetallesExcursion */
	/***********************************************************
	 * Returns an initiailized instance of itemCmdDetalleExcVerMapa component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdDetalleExcVerMapa() {
		if (itemCmdDetalleExcVerMapa == null) {
			itemCmdDetalleExcVerMapa = new Command("Ver Mapa", Command.ITEM, 1);
		}
		return itemCmdDetalleExcVerMapa;
	} /* end get_itemCmdDetalleExcVerMapa */
	/***********************************************************
	 * Returns an initiailized instance of backCmdDetalleExc_Atras component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCmdDetalleExcAtras() {
		if (backCmdDetalleExcAtras == null) {
			backCmdDetalleExcAtras = new Command("Atrás", Command.BACK, 1);
		}
		return backCmdDetalleExcAtras;
	} /* end get_backCmdDetalleExcAtras */
	/***********************************************************
	 * Returns an initiailized instance of IniciarExcursionDuracion component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_IniciarExcursionDuracion() {
		if (excursionDurationForm == null) {
			excursionDuration = "";
			excursionDurationForm = new Form("Iniciar Excursión", new Item[] { get_textField1() });
			excursionDurationForm.addCommand(get_cancelCmdExcDuraCancelar());
			excursionDurationForm.addCommand(get_okCmdIniciarExcDurAceptar());
			excursionDurationForm.setCommandListener(this);
		}
		return excursionDurationForm;
	} /* end get_IniciarExcursionDuracion */
	/***********************************************************
	 * Returns an initiailized instance of textField1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public TextField get_textField1() {
		if (durationField == null) {
			// The duration field is numeric and accepts up to 120 characters. Only "3", "6" and
			// "12" pass validation.
			durationField = new TextField("Duración de la excursión (3, 6 ó 12 horas)", null, 120, TextField.NUMERIC);
		}
		return durationField;
	} /* end get_textField1 */
	/***********************************************************
	 * Returns an initiailized instance of cancelCmdExcDura_Cancelar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_cancelCmdExcDuraCancelar() {
		if (cancelCmdExcDuraCancelar == null) {
			cancelCmdExcDuraCancelar = new Command("Cancelar", Command.CANCEL, 1);
		}
		return cancelCmdExcDuraCancelar;
	} /* end get_cancelCmdExcDuraCancelar */
	/***********************************************************
	 * Returns an initiailized instance of okCmdIniciarExcDur_Aceptar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_okCmdIniciarExcDurAceptar() {
		if (okCmdIniciarExcDurAceptar == null) {
			okCmdIniciarExcDurAceptar = new Command("Aceptar", Command.OK, 1);
		}
		return okCmdIniciarExcDurAceptar;
	} /* end get_okCmdIniciarExcDurAceptar */
	/***********************************************************
	 * Returns an initiailized instance of IniciarExcursionNumTel component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_IniciarExcursionNumTel() {
		if (excursionPhoneForm == null) {
			excursionPhoneForm = new Form("Iniciar Excursión", new Item[] { get_textField2() });
			excursionPhoneForm.addCommand(get_cancelCmdExcNumCancelar());
			excursionPhoneForm.addCommand(get_okCmdExcNumAceptar());
			excursionPhoneForm.setCommandListener(this);
		}
		return excursionPhoneForm;
	} /* end get_IniciarExcursionNumTel */
	/***********************************************************
	 * Returns an initiailized instance of textField2 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public TextField get_textField2() {
		if (excursionPhoneField == null) {
			excursionPhone = "";			
			excursionPhoneField = new TextField("Número de teléfono del monitor:\n", null, 120, TextField.PHONENUMBER);			
		}
		return excursionPhoneField;
	} /* end get_textField2 */
	/***********************************************************
	 * Returns an initiailized instance of cancelCmdExcNum_Cancelar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_cancelCmdExcNumCancelar() {
		if (cancelCmdExcNumCancelar == null) {
			cancelCmdExcNumCancelar = new Command("Cancelar", Command.CANCEL, 1);
		}
		return cancelCmdExcNumCancelar;
	} /* end get_cancelCmdExcNumCancelar */
	/***********************************************************
	 * Returns an initiailized instance of cmdExcNumAceptar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_okCmdExcNumAceptar() {
		if (okCmdExcNumAceptar == null) {
			okCmdExcNumAceptar = new Command("Aceptar", Command.OK, 1);
		}
		return okCmdExcNumAceptar;
	} /* end get_okCmdExcNumAceptar */
	/***********************************************************
	 * Returns an initiailized instance of ExcursionIniciada component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_ExcursionIniciada() {
		if (excursionStartedAlert == null) {
			excursionStartedAlert = new Alert(null, "Excursión iniciada", null, AlertType.INFO);
			excursionStartedAlert.setTimeout(3000);
		}
		return excursionStartedAlert;
	} /* end get_ExcursionIniciada */
	/***********************************************************
	 * Returns an initiailized instance of ExcursionFinalizada component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_ExcursionFinalizada() {
		if (excursionFinishedAlert == null) {
			excursionFinishedAlert = new Alert(null, "Excursión finalizada", null, AlertType.INFO);
			excursionFinishedAlert.setTimeout(3000);
		}
		return excursionFinishedAlert;
	} /* end get_ExcursionFinalizada */
	/***********************************************************
	 * Returns an initiailized instance of BackCmd_VerExc_Atras component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCmdVerExcAtras() {
		if (backCmdVerExcAtras == null) {
			backCmdVerExcAtras = new Command("Atrás", Command.BACK, 1);
		}
		return backCmdVerExcAtras;
	} /* end get_backCmdVerExcAtras */
	/***********************************************************
	 * Returns an initiailized instance of DetallesExcursion_VerMapa1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdDetalleExcVerMapa1() {
		if (itemCmdDetalleExcVerMapa1 == null) {
			itemCmdDetalleExcVerMapa1 = new Command("Ver Mapa", Command.ITEM, 1);
		}
		return itemCmdDetalleExcVerMapa1;
	} /* end get_itemCmdDetalleExcVerMapa1 */
	/***********************************************************
	 * Returns an initiailized instance of Archivo component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_Archivo() {
		if (archiveForm == null) {
			archiveForm = new Form("Archivo", new Item[] { });
			archiveForm.addCommand(get_backCmdArchivoAtras());
			archiveForm.addCommand(get_helpCmdArchivoAyuda());
			archiveForm.setCommandListener(this);
		}
		return archiveForm;
	} /* end get_Archivo */
	/***********************************************************
	 * Returns an initiailized instance of itemCmdArchivoBorrar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdArchivoBorrar() {
		if (itemCmdArchivoBorrar == null) {
			itemCmdArchivoBorrar = new Command("Eliminar", Command.ITEM, 1);
		}
		return itemCmdArchivoBorrar;
	} /* end get_itemCmdArchivoBorrar */
	/***********************************************************
	 * Returns an initiailized instance of itemCmdArchivoVerMapa component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdArchivoVerMapa() {
		if (itemCmdArchivoVerMapa == null) {
			itemCmdArchivoVerMapa = new Command("VerMapa", Command.ITEM, 1);
		}
		return itemCmdArchivoVerMapa;
	} /* end get_itemCmdArchivoVerMapa */
	/***********************************************************
	 * Returns an initiailized instance of itemCmdArchivoDetalle component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdArchivoDetalle() {
		if (itemCmdArchivoDetalle == null) {
			itemCmdArchivoDetalle = new Command("Ver Detalle", Command.ITEM, 1);
		}
		return itemCmdArchivoDetalle;
	} /* end get_itemCmdArchivoDetalle */
	/***********************************************************
	 * Returns an initiailized instance of backCmdArchivo_atras component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCmdArchivoAtras() {
		if (backCmdArchivoAtras == null) {
			backCmdArchivoAtras = new Command("Atrás", Command.BACK, 1);
		}
		return backCmdArchivoAtras;
	} /* end get_backCmdArchivoAtras */
	/***********************************************************
	 * Returns an initiailized instance of DetalleServicio component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_DetalleServicio() {
		if (serviceDetailForm == null) {
			serviceDetailForm = new Form("Servicio", new Item[] { get_stringItem8() });
			serviceDetailForm.addCommand(get_itemCmdDetalleSvcioLlamar());
			// backDetalleServicio is created in initialize. This getter must not run before
			// initialize, or a null command would be added.
			serviceDetailForm.addCommand(backDetalleServicio);
			serviceDetailForm.setCommandListener(this);
		}
		return serviceDetailForm;
	} /* end get_DetalleServicio */
	/***********************************************************
	 * Returns an initiailized instance of stringItem8 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public StringItem get_stringItem8() {
		if (serviceInfoText == null) {
			serviceInfoText = new StringItem("", "Ejemplo EJEMPLO SOFTWARE S.A.\nTfn: 900000000\nDir: Calle Ejemplo, 1\nPOBLACION EJEMPLO\nCP: 00000 CIUDAD EJEMPLO");
		}
		return serviceInfoText;
	} /* end get_stringItem8 */
	/***********************************************************
	 * Returns an initiailized instance of itemCmdDetalleSvcioLlamar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdDetalleSvcioLlamar() {
		if (itemCmdDetalleSvcioLlamar == null) {
			itemCmdDetalleSvcioLlamar = new Command("Llamar", Command.ITEM, 1);
		}
		return itemCmdDetalleSvcioLlamar;
	} /* end get_itemCmdDetalleSvcioLlamar */
	/***********************************************************
	 * Returns an initiailized instance of ModificarHorario component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_ModificarHorario() {
		if (scheduleForm == null) {
			scheduleForm = new Form("Modificar Horario", new Item[] { get_dateFielddesde1(), get_dateFieldhasta1(), get_dateFielddesde2(), get_dateFieldhasta2()});
			scheduleForm.addCommand(get_cancelCmdModifHorarioCancelar());
			scheduleForm.addCommand(get_okCmdModifHorarioAceptar());
			scheduleForm.setCommandListener(this);
		}
		return scheduleForm;
	} /* end get_ModificarHorario */
	/***********************************************************
	 * Returns an initiailized instance of backCmdConsulHorario_Atras component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_backCmdConsulHorarioAtras() {
		if (backCmdConsulHorarioAtras == null) {
			backCmdConsulHorarioAtras = new Command("Atrás", Command.BACK, 1);
		}
		return backCmdConsulHorarioAtras;
	} /* end get_backCmdConsulHorarioAtras */
	/***********************************************************
	 * Returns an initiailized instance of cancelCmdModifHorario_Cancelar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_cancelCmdModifHorarioCancelar() {
		if (cancelCmdModifHorarioCancelar == null) {
			cancelCmdModifHorarioCancelar = new Command("Cancelar", Command.CANCEL, 1);
		}
		return cancelCmdModifHorarioCancelar;
	} /* end get_cancelCmdModifHorarioCancelar */
	/***********************************************************
	 * Returns an initiailized instance of okCmdModifHorario_Aceptar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_okCmdModifHorarioAceptar() {
		if (okCmdModifHorarioAceptar == null) {
			okCmdModifHorarioAceptar = new Command("Guardar", Command.OK, 1);
		}
		return okCmdModifHorarioAceptar;
	} /* end get_okCmdModifHorarioAceptar */
	/***********************************************************
	 * Returns an initiailized instance of ContratoDradevo component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_ContratoDradevo() {
		if (contractForm == null) {
			contractForm = new Form("Contrato Localízame", new Item[] { get_stringItem9() });
			contractForm.addCommand(get_okCmdContratoAceptar());
			contractForm.addCommand(get_cancelCmdContratoCancelar());
			contractForm.setCommandListener(this);
		}
		return contractForm;
	} /* end get_ContratoDradevo */
	/***********************************************************
	 * Returns an initiailized instance of stringItem9 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public StringItem get_stringItem9() {
		if (contractText == null) {
			contractText = new StringItem("Bienvenido al servicio Localízame de Operador Ejemplo.  ", "Este servicio permite que las personas que usted elija conozcan su posición y que usted pueda conocer la posición de las personas que así lo deseen.  \n\nUsted sólo podrá ser localizado si previamente ha concedido su autorización, y en cualquier momento puede anularla.  \n\nUsted sólo podrá localizar a las personas que le hayan autorizado expresamente.  \n\nPara que la aplicación funcione correctamente ha de estar dado de alta en el servicio y tener configurado correctamente el acceso WAP a e-mocion.  \n\nPara ampliar esta información, visite www.dradevo.example.  \n\nCon este servicio siempre podrá saber quien puede localizarle.  \n\nCada vez que Usted realice una búsqueda recibirá información del tipo: \"Ana está en MADRID, próximo a Superficie Comercial CTRO COMERCIAL BAMI, Estación Metro QUINTANA, Pque DE CALERO, cerca de CALLE LORENZO GONZALEZ, CALLE HERMANOS GOMEZ, CP 28027. Precisión +/- 745 metros\". ");
			contractText.setFont(get_font1());
		}
		return contractText;
	} /* end get_stringItem9 */
	/***********************************************************
	 * Returns an initiailized instance of okCommand6 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_okCommand6() {
		if (okCommand6 == null) {
			okCommand6 = new Command("Ok", Command.OK, 1);
		}
		return okCommand6;
	} /* end get_okCommand6 */
	/***********************************************************
	 * Returns an initiailized instance of okCommand7 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_okCommand7() {
		if (okCommand7 == null) {
			okCommand7 = new Command("Ok", Command.OK, 1);
		}
		return okCommand7;
	} /* end get_okCommand7 */
	/***********************************************************
	 * Returns an initiailized instance of cmdContratoAceptar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_okCmdContratoAceptar() {
		if (okCmdContratoAceptar == null) {
			okCmdContratoAceptar = new Command("Aceptar", Command.OK, 1);
		}
		return okCmdContratoAceptar;
	} /* end get_okCmdContratoAceptar */
	/***********************************************************
	 * Returns an initiailized instance of cancelCommand1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_cancelCommand1() {
		if (cancelCommand1 == null) {
			cancelCommand1 = new Command("Cancel", Command.CANCEL, 1);
		}
		return cancelCommand1;
	} /* end get_cancelCommand1 */
	/***********************************************************
	 * Returns an initiailized instance of cancelCommand2 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_cancelCommand2() {
		if (cancelCommand2 == null) {
			cancelCommand2 = new Command("Cancel", Command.CANCEL, 1);
		}
		return cancelCommand2;
	} /* end get_cancelCommand2 */
	/***********************************************************
	 * Returns an initiailized instance of cancelCommand3 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_cancelCommand3() {
		if (cancelCommand3 == null) {
			cancelCommand3 = new Command("Cancel", Command.CANCEL, 1);
		}
		return cancelCommand3;
	} /* end get_cancelCommand3 */
	/***********************************************************
	 * Returns an initiailized instance of cmdContratoCancelar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_cancelCmdContratoCancelar() {
		if (cancelCmdContratoCancelar == null) {
			cancelCmdContratoCancelar = new Command("Cancelar", Command.CANCEL, 1);
		}
		return cancelCmdContratoCancelar;
	} /* end get_cancelCmdContratoCancelar */
	/***********************************************************
	 * Returns an initiailized instance of ValidarAlias component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_ValidarAlias() {
		if (invalidAliasAlert == null) {
			invalidAliasAlert = new Alert(null, "El Alias no puede  contener espacios", null, AlertType.WARNING);
			invalidAliasAlert.addCommand(get_okCmdValidarAliasAceptar());
			invalidAliasAlert.setCommandListener(this);
			invalidAliasAlert.setTimeout(Alert.FOREVER);
		}
		return invalidAliasAlert;
	} /* end get_ValidarAlias */
	/***********************************************************
	 * Returns an initiailized instance of okCmdValidarAlias_Aceptar component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_okCmdValidarAliasAceptar() {
		if (okCmdValidarAliasAceptar == null) {
			okCmdValidarAliasAceptar = new Command("Aceptar", Command.OK, 1);
		}
		return okCmdValidarAliasAceptar;
	} /* end get_okCmdValidarAliasAceptar */
	/***********************************************************
	 * Returns an initiailized instance of itemCmdArchivo_Añadir component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_itemCmdArchivoAnadir() {
		if (itemCmdArchivoAnadir == null) {
			itemCmdArchivoAnadir = new Command("Añadir", Command.ITEM, 1);
		}
		return itemCmdArchivoAnadir;
	} /* end get_itemCmdArchivoAnadir */
	/***********************************************************
	 * Returns an initiailized instance of helpCmdArchivo_ayuda component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_helpCmdArchivoAyuda() {
		if (helpCmdArchivoAyuda == null) {
			helpCmdArchivoAyuda = new Command("Ayuda", Command.HELP, 1);
		}
		return helpCmdArchivoAyuda;
	} /* end get_helpCmdArchivoAyuda */
	/***********************************************************
	 * Returns an initiailized instance of valor component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public TextField get_valor() {
		if (searchField == null) {
			searchField = new TextField("Breve descripción del servicio (Ej.: farmacia)", "", 20, TextField.ANY);
		}
		return searchField;
	} /* end get_valor */
	/***********************************************************
	 * Returns an initiailized instance of PermiteLocalizarme component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_PermiteLocalizarme() {
		if (permitLocateAlert == null) {
			permitLocateAlert = new Alert(null, "¿Desea permitir que lo localicen?", null, AlertType.INFO);
			permitLocateAlert.addCommand(get_AceptarCmd());
			permitLocateAlert.addCommand(get_cancelarCmd());
			permitLocateAlert.setCommandListener(this);
			permitLocateAlert.setTimeout(Alert.FOREVER);
		}
		return permitLocateAlert;
	} /* end get_PermiteLocalizarme */
	/***********************************************************
	 * Returns an initiailized instance of noLocalizado component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_noLocalizado() {
		if (noLocateAlert == null) {
			noLocateAlert = new Alert(null, "¿Desea no ser localizado?", null, AlertType.INFO);
			noLocateAlert.addCommand(get_noLocalizado1());
			noLocateAlert.addCommand(get_cancelNoLocalizado());
			noLocateAlert.setCommandListener(this);
			noLocateAlert.setTimeout(Alert.FOREVER);
		}
		return noLocateAlert;
	} /* end get_noLocalizado */
	/***********************************************************
	 * Returns an initiailized instance of VerExcursion component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_VerExcursionForm() {
		if (lastExcursionForm == null) {
			lastExcursionForm = new Form("Ver Excursón", new Item[] { });
			lastExcursionForm.addCommand(get_BackVerExcursion());
			lastExcursionForm.setCommandListener(this);
		}
		return lastExcursionForm;
	} /* end get_VerExcursionForm */
	/***********************************************************
	 * Returns an initiailized instance of AcercarMapa component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_AcercarMapa() {
		if (acercarMapa == null) {
			acercarMapa = new Command("Acercar[5]", Command.OK, 1);
		}
		return acercarMapa;
	} /* end get_AcercarMapa */
	/***********************************************************
	 * Returns an initiailized instance of alejarMapa component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_AlejarMapa1() {
		if (alejarMapa1 == null) {
			alejarMapa1 = new Command("Alejar[0]", Command.OK, 1);
		}
		return alejarMapa1;
	} /* end get_AlejarMapa1 */
	/***********************************************************
	 * Returns an initiailized instance of RestaurarMapa component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_RestaurarMapa() {
		if (restaurarMapa == null) {
			restaurarMapa = new Command("Restaurar", Command.OK, 1);
		}
		return restaurarMapa;
	} /* end get_RestaurarMapa */
	public Alert get_LocalizacionArchivada() {
		if (archivedAlert == null) {
			archivedAlert = new Alert(null, "Localización archivada", null, AlertType.INFO);
			archivedAlert.addCommand(get_AceptarCmd());
			archivedAlert.setCommandListener(this);
			archivedAlert.setTimeout(Alert.FOREVER);
		}
		return archivedAlert;
	} /* end get_LocalizacionArchivada */
	/***********************************************************
	 * Returns an initiailized instance of desde1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public DateField get_dateFielddesde1() {
		if (weekdayFromDate == null) {
			weekdayFromDate = new DateField("Lun. a Vie. desde:", DateField.TIME);
			// The shared scheduleDate is reset to time 0 before each picker is created, so every
			// picker starts from the same value.
			scheduleDate.setTime(0);
			weekdayFromDate.setDate(scheduleDate);
		}
		return weekdayFromDate;
	} /* end get_dateFielddesde1 */
	/***********************************************************
	 * Returns an initiailized instance of hasta1 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public DateField get_dateFieldhasta1() {
		if (weekdayToDate == null) {
			weekdayToDate = new DateField("Lun. a Vie. hasta:", DateField.TIME);
			scheduleDate.setTime(0);
			weekdayToDate.setDate(scheduleDate);
		}
		return weekdayToDate;
	} /* end get_dateFieldhasta1 */
	/***********************************************************
	 * Returns an initiailized instance of desde2 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public DateField get_dateFielddesde2() {
		if (weekendFromDate == null) {
			weekendFromDate = new DateField("Sáb. y Dom. desde:", DateField.TIME);
			scheduleDate.setTime(0);
			weekendFromDate.setDate(scheduleDate);
		}
		return weekendFromDate;
	} /* end get_dateFielddesde2 */
	/***********************************************************
	 * Returns an initiailized instance of hasta2 component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public DateField get_dateFieldhasta2() {
		if (weekendToDate == null) {
			weekendToDate = new DateField("Sáb. y Dom. hasta", DateField.TIME);
			scheduleDate.setTime(0);
			weekendToDate.setDate(scheduleDate);
		}
		return weekendToDate;
	} /* end get_dateFieldhasta2 */
	/***********************************************************
	 * Returns an initiailized instance of OKPrecio component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_OKInforPrecio() {
		if (okInforPrecio == null) {
			okInforPrecio = new Command("Información y precios", Command.OK, 1);
		}
		return okInforPrecio;
	} /* end get_OKInforPrecio */
	/***********************************************************
	 * Returns an initiailized instance of alertInfoPrecios component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_alertInforPrecios() {
		if (priceAlert == null) {
			priceAlert = new Alert("Informacion y precios", "", null, AlertType.INFO);
			priceAlert.addCommand(get_AceptarCmd());
			priceAlert.setCommandListener(this);
			priceAlert.setTimeout(Alert.FOREVER);
		}
		return priceAlert;
	} /* end get_alertInforPrecios */
	/***********************************************************
	 * Returns an initiailized instance of AceptarCmd component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_AceptarCmd() {
		if (aceptarCmd == null) {
			aceptarCmd = new Command("Aceptar", Command.OK, 1);
		}
		return aceptarCmd;
	} /* end get_AceptarCmd */
	/***********************************************************
	 * Returns an initiailized instance of formError component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_formError() {
		if (errorForm == null) {
			errorForm = new Form("ERROR", new Item[] { get_stringItemFormError() });
			errorForm.addCommand(get_AceptarCmd());
			errorForm.addCommand(get_backCommand2());
			errorForm.setCommandListener(this);
		}
		return errorForm;
	} /* end get_formError */
	/***********************************************************
	 * Returns an initiailized instance of stringItemFormError component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public StringItem get_stringItemFormError() {
		if (errorText == null) {
			errorText = new StringItem("", "");
			errorText.setFont(get_font1());
		}
		return errorText;
	} /* end get_stringItemFormError */
	/***********************************************************
	 * Returns an initiailized instance of OK component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_OK() {
		if (okAlert == null) {
			okAlert = new Alert(null, "", null, AlertType.INFO);
			okAlert.setTimeout(Alert.FOREVER);
		}
		return okAlert;
	} /* end get_OK */
	/***********************************************************
	 * Returns an initiailized instance of buscandoalert component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_buscandoalert() {
		if (searchingAlert == null) {
			searchingAlert = new Alert("", "BUSCANDO ...", null, AlertType.INFO);
			searchingAlert.setTimeout(Alert.FOREVER);
		}
		return searchingAlert;
	} /* end get_buscandoalert */
	/***********************************************************
	 * Returns an initiailized instance of cancelarCmd component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_cancelarCmd() {
		if (cancelarCmd == null) {
			cancelarCmd = new Command("Cancelar", Command.CANCEL, 1);
		}
		return cancelarCmd;
	} /* end get_cancelarCmd */
	/***********************************************************
	 * Returns an initiailized instance of confBorrarArchivo component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_confBorrarArchivo() {
		if (confirmDeleteAlert == null) {
			confirmDeleteAlert = new Alert("", "¿Desea borrar la localización archivada?", null, AlertType.INFO);
			confirmDeleteAlert.addCommand(get_AceptarCmd());
			confirmDeleteAlert.addCommand(get_cancelarCmd());
			confirmDeleteAlert.setCommandListener(this);
			confirmDeleteAlert.setTimeout(Alert.FOREVER);
		}
		return confirmDeleteAlert;
	} /* end get_confBorrarArchivo */
	/*******************************************************************
	 * Returns an initiailized instance of formSinConexion component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Form get_formSinConexion() {
		if (noConnectionForm == null) {
			noConnectionForm = new Form(null, new Item[] {get_notaNoConexion() });
			noConnectionForm.addCommand(get_AceptarCmd());
			noConnectionForm.addCommand(get_cancelarCmd());
			noConnectionForm.setCommandListener(this);
		} /* end if */
		return noConnectionForm;
	} /* end get_formSinConexion */
	/*******************************************************************
	 * Returns an initiailized instance of notaNoConexion component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public TextField get_notaNoConexion() {
		if (noConnectionField == null) {
			noConnectionField = new TextField("", "No existe conexión de red. No es posible utilizar los servicios que ofrece Dradevo, para volver a utilizarlos debe salir de la aplicación y seleccionar la posibilidad de acceso a red.", 200, TextField.ANY);
		} /* end if */
		return noConnectionField;
	} /* end get_notaNoConexion */
	/*******************************************************************
	 * Returns an initiailized instance of fErrorLista component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Form get_fErrorLista() {
		if (infoListForm == null) {
			infoListForm = new Form("Nota Informativa:", new Item[] { get_textoLista() });
			infoListForm.addCommand(get_AtrasCmd());
			infoListForm.setCommandListener(this);
		} /* end if */
		return infoListForm;
	} /* end get_fErrorLista */
	/*******************************************************************
	 * Returns an initiailized instance of fErrorPersona component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Form get_fErrorPersona() {
		if (infoPersonForm == null) {
			infoPersonForm = new Form("Nota informativa:", new Item[] { get_textoPersona() });
			infoPersonForm.addCommand(get_AtrasCmd());
			infoPersonForm.setCommandListener(this);
		} /* end if */
		return infoPersonForm;
	} /* end get_fErrorPersona */
	/*******************************************************************
	 * Returns an initiailized instance of fErrorModAlias component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Form get_fErrorModAlias() {
		if (infoAliasForm == null) {
			infoAliasForm = new Form("Nota informativa:", new Item[] { get_textoModAlias() });
			infoAliasForm.addCommand(get_AtrasCmd());
			infoAliasForm.setCommandListener(this);
		} /* end if */
		return infoAliasForm;
	} /* end get_fErrorModAlias */
	/*******************************************************************
	 * Returns an initiailized instance of fErrorAgrLocalizador component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Form get_fErrorAgrLocalizador() {
		if (infoLocatorForm == null) {
			infoLocatorForm = new Form("Nota informativa:", new Item[] { get_textoAgreLocalizador() });
			infoLocatorForm.addCommand(get_AtrasCmd());
			infoLocatorForm.setCommandListener(this);
		} /* end if */
		return infoLocatorForm;
	} /* end get_fErrorAgrLocalizador */
	/*******************************************************************
	 * Returns an initiailized instance of fErrorModHorario component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Form get_fErrorModHorario() {
		if (infoScheduleForm == null) {
			infoScheduleForm = new Form("Nota informativa", new Item[] { get_textoModHorario() });
			infoScheduleForm.addCommand(get_AtrasCmd());
			infoScheduleForm.setCommandListener(this);
		} /* end if */
		return infoScheduleForm;
	} /* end get_fErrorModHorario */
	/*******************************************************************
	 * Returns an initiailized instance of fErrorConfHorario component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Form get_fErrorConfHorario() {
		if (infoConfScheduleForm == null) {
			infoConfScheduleForm = new Form("Nota informativa:", new Item[] { get_textoConfHorario() });
			infoConfScheduleForm.addCommand(get_AtrasCmd());
			infoConfScheduleForm.setCommandListener(this);
		} /* end if */
		return infoConfScheduleForm;
	} /* end get_fErrorConfHorario */
	/*******************************************************************
	 * Returns an initiailized instance of fErrorInExcursion component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Form get_fErrorInExcursion() {
		if (infoInExcursionForm == null) {
			infoInExcursionForm = new Form("Nota informativa:", new Item[] { get_textoInExcursion() });
			infoInExcursionForm.addCommand(get_AtrasCmd());
			infoInExcursionForm.setCommandListener(this);
		} /* end if */
		return infoInExcursionForm;
	} /* end get_fErrorInExcursion */
	/*******************************************************************
	 * Returns an initiailized instance of fErrorTermExcursion component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Form get_fErrorTermExcursion() {
		if (infoTermExcursionForm == null) {
			infoTermExcursionForm = new Form("Nota informativa:", new Item[] { get_textoTermExcursion() });
			infoTermExcursionForm.addCommand(get_AtrasCmd());
			infoTermExcursionForm.setCommandListener(this);
		} /* end if */
		return infoTermExcursionForm;
	} /* end get_fErrorTermExcursion */
	/*******************************************************************
	 * Returns an initiailized instance of fErrorUltExcursion component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Form get_fErrorUltExcursion() {
		if (infoLastExcursionForm == null) {
			infoLastExcursionForm = new Form("Nota informativa:", new Item[] { get_textoUltExcursion() });
			infoLastExcursionForm.addCommand(get_AtrasCmd());
			infoLastExcursionForm.setCommandListener(this);
		} /* end if */
		return infoLastExcursionForm;
	} /* end get_fErrorUltExcursion */
	/*******************************************************************
	 * Returns an initiailized instance of fAlertMapa component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Form get_fAlertMapa() {
		if (infoMapForm == null) {
			infoMapForm = new Form("Nota informativa:", new Item[] { get_textoMapa() });
			infoMapForm.addCommand(get_AtrasCmd());
			infoMapForm.setCommandListener(this);
		} /* end if */
		return infoMapForm;
	} /* end get_fAlertMapa */
	/***********************************************************
	 * Returns an initiailized instance of confirmacionAgregado component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_confirmacionAgregado() {
		if (addedAlert == null) {
			addedAlert = new Alert(null, "Número de teléfono agregado", null, AlertType.INFO);
			addedAlert.setTimeout(2000);
		}
		return addedAlert;
	} /* end get_confirmacionAgregado */
	/***********************************************************
	 * Returns an initiailized instance of confirmacionQuitado component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_confirmacionQuitado() {
		if (removedAlert == null) {
			removedAlert = new Alert(null, "Número de teléfono quitado", null, AlertType.INFO);
			removedAlert.setTimeout(2000);
		}
		return removedAlert;
	} /* end get_confirmacionQuitado */
	/***********************************************************
	 * Returns an initiailized instance of activarLocalizacion component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_activarLocalizacion() {
		if (activatedAlert == null) {
			activatedAlert = new Alert(null, "Localización activada", null, AlertType.INFO);
			activatedAlert.setTimeout(2000);
		}
		return activatedAlert;
	} /* end get_activarLocalizacion */
	/***********************************************************
	 * Returns an initiailized instance of horarioModificado component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_horarioModificado() {
		if (scheduleChangedAlert == null) {
			scheduleChangedAlert = new Alert(null, "Horario modificado", null, AlertType.INFO);
			scheduleChangedAlert.addCommand(get_AtrasCmd());
			scheduleChangedAlert.setCommandListener(this);
			scheduleChangedAlert.setTimeout(Alert.FOREVER);
		}
		return scheduleChangedAlert;
	} /* end get_horarioModificado */
	/***********************************************************
	 * Returns an initiailized instance of horarioRestaurado component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_horarioRestaurado() {
		if (scheduleRestoredAlert == null) {
			scheduleRestoredAlert = new Alert(null, "Horario de localizacion restaurado: Lunes a Domingo de 00:00 a 24:00", null, AlertType.INFO);
			scheduleRestoredAlert.addCommand(get_AtrasCmd());
			scheduleRestoredAlert.setCommandListener(this);
			scheduleRestoredAlert.setTimeout(Alert.FOREVER);
		}
		return scheduleRestoredAlert;
	} /* end get_horarioRestaurado */
	/***********************************************************
	 * Returns an initiailized instance of localizacionDesactivada component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_localizacionDesactivada() {
		if (deactivatedAlert == null) {
			deactivatedAlert = new Alert(null, "Localización desactivada", null, AlertType.INFO);
			deactivatedAlert.setTimeout(2000);
		}
		return deactivatedAlert;
	} /* end get_localizacionDesactivada */
	/***********************************************************
	 * Returns an initiailized instance of AyudaForm component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_AyudaForm() {
		if (helpForm == null) {
			helpForm = new Form("Ayuda", new Item[] { get_stringAlertForm() });
			helpForm.addCommand(get_AceptarCmd());
			helpForm.setCommandListener(this);
		}
		return helpForm;
	} /* end get_AyudaForm */
	/***********************************************************
	 * Returns an initiailized instance of stringAlertForm component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public StringItem get_stringAlertForm() {
		if (helpText == null) {
			helpText = new StringItem("", "");
			helpText.setFont(get_font1());
		}
		return helpText;
	} /* end get_stringAlertForm */
	/***********************************************************
	 * Returns an initiailized instance of stringItemTextoPersonas component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public StringItem get_textoPersona() {
		if (textoPersonaItem == null) {
			textoPersonaItem = new StringItem("", "");
			textoPersonaItem.setFont(get_font1());
		}
		return textoPersonaItem;
	} /* end get_textoPersona */
	/***********************************************************
	 * Returns an initiailized instance of stringItemTextoMod_Horario component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public StringItem get_textoModHorario() {
		if (textoModHorarioItem == null) {
			textoModHorarioItem = new StringItem("", "");
			textoModHorarioItem.setFont(get_font1());
		}
		return textoModHorarioItem;
	} /* end get_textoModHorario */
	/***********************************************************
	 * Returns an initiailized instance of stringItemTextoTelefono component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public StringItem get_textoTelefono() {
		if (textoTelefonoItem == null) {
			textoTelefonoItem = new StringItem("", "");
			textoTelefonoItem.setFont(get_font1());
		}
		return textoTelefonoItem;
	} /* end get_textoTelefono */
	/***********************************************************
	 * Returns an initiailized instance of stringItemDetalleExcursion component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public StringItem get_detalleExcursion() {
		if (detalleExcursionItem == null) {
			detalleExcursionItem = new StringItem("", "");
			detalleExcursionItem.setFont(get_font1());
		}
		return detalleExcursionItem;
	} /* end get_detalleExcursion */
	/*******************************************************************
	 * Returns an initiailized instance of textoLista component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public StringItem get_textoLista() {
		if (textoListaItem == null) {
			textoListaItem = new StringItem("", "");
			textoListaItem.setFont(get_font1());
		} /* end if */
		return textoListaItem;
	} /* end get_textoLista */
	/*******************************************************************
	 * Returns an initiailized instance of textoModAlias component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public StringItem get_textoModAlias() {
		if (textoModAliasItem == null) {
			textoModAliasItem = new StringItem("", "");
			textoModAliasItem.setFont(get_font1());
		} /* end if */
		return textoModAliasItem;
	} /* end get_textoModAlias */
	/*******************************************************************
	 * Returns an initiailized instance of textoAgreLocalizador component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public StringItem get_textoAgreLocalizador() {
		if (textoAgreLocalizadorItem == null) {
			textoAgreLocalizadorItem = new StringItem("", "");
			textoAgreLocalizadorItem.setFont(get_font1());
		} /* end if */
		return textoAgreLocalizadorItem;
	} /* end get_textoAgreLocalizador */
	/*******************************************************************
	 * Returns an initiailized instance of textoConfHorario component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public StringItem get_textoConfHorario() {
		if (textoConfHorarioItem == null) {
			textoConfHorarioItem = new StringItem("", "");
			textoConfHorarioItem.setFont(get_font1());
		} /* end if */
		return textoConfHorarioItem;
	} /* end get_textoConfHorario */
	/*******************************************************************
	 * Returns an initiailized instance of textoInExcursion component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public StringItem get_textoInExcursion() {
		if (textoInExcursionItem == null) {
			textoInExcursionItem = new StringItem("", "");
			textoInExcursionItem.setFont(get_font1());
		} /* end if */
		return textoInExcursionItem;
	} /* end get_textoInExcursion */
	/*******************************************************************
	 * Returns an initiailized instance of textoTermExcursion component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public StringItem get_textoTermExcursion() {
		if (textoTermExcursionItem == null) {
			textoTermExcursionItem = new StringItem("", "");
			textoTermExcursionItem.setFont(get_font1());
		} /* end if */
		return textoTermExcursionItem;
	} /* end get_textoTermExcursion */
	/*******************************************************************
	 * Returns an initiailized instance of textoUltExcursion component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public StringItem get_textoUltExcursion() {
		if (textoUltExcursionItem == null) {
			textoUltExcursionItem = new StringItem("", "");
			textoUltExcursionItem.setFont(get_font1());
		} /* end if */
		return textoUltExcursionItem;
	} /* end get_textoUltExcursion */
	/*******************************************************************
	 * Returns an initiailized instance of textoMapa component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public StringItem get_textoMapa() {
		if (textoMapaItem == null) {
			textoMapaItem = new StringItem("", "");
			textoMapaItem.setFont(get_font1());
		} /* end if */
		return textoMapaItem;
	} /* end get_textoMapa */
	/***********************************************************
	 * Returns an initiailized instance of noRegistradoAlert component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_noRegistradoAlert() {
		if (noRegisteredAlert == null) {
			noRegisteredAlert = new Alert("", "Debe permitir que alguien le localice para efectuar ajustes", null, AlertType.ERROR);
			noRegisteredAlert.addCommand(get_AceptarCmd());
			noRegisteredAlert.setCommandListener(this);
			noRegisteredAlert.setTimeout(Alert.FOREVER);
		}
		return noRegisteredAlert;
	} /* end get_noRegistradoAlert */
	
	/***********************************************************
	 * Returns an initiailized instance of mapTimeout component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_mapaTimeout() {
		
		if (mapTimeoutAlert == null) {		
			mapTimeoutAlert = new Alert("", "Error en la petición de Mapa", null,AlertType.INFO);
			mapTimeoutAlert.addCommand(get_AceptarCmd());
			mapTimeoutAlert.setCommandListener(this);
			mapTimeoutAlert.setTimeout(Alert.FOREVER);
		}
		
		return mapTimeoutAlert;
	}
			
	
	/***********************************************************
	 * Returns an initiailized instance of anuncio component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Alert get_anuncio() {
		
		if (announceAlert == null) {		
			announceAlert = new Alert("", "", null,AlertType.INFO);
			announceAlert.setTimeout(Alert.FOREVER);
		}
		
		return announceAlert;
	}
	
	
	
	/***********************************************************
	 * Returns an initiailized instance of siCommand component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_SiCommand() {
		if (yesCommand == null) {
			yesCommand = new Command("Si", Command.OK, 1);
		}
		return yesCommand;
	} /* end get_SiCommand */
	/***********************************************************
	 * Returns an initiailized instance of NoCommand component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Command get_NoCommand() {
		if (noCommand == null) {
			noCommand = new Command("No", Command.BACK, 1);
		}
		return noCommand;
	} /* end get_NoCommand */
	/***********************************************************
	 * Returns an initiailized instance of fArchivoLleno component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public Form get_fArchivoLleno() {
		if (fullArchiveForm == null) {
			fullArchiveForm = new Form("", new Item[] { get_sArchivoLleno() });
			fullArchiveForm.addCommand(get_AceptarCmd());
			fullArchiveForm.addCommand(get_AtrasCmd());
			fullArchiveForm.setCommandListener(this);
		}
		return fullArchiveForm;
	} /* end get_fArchivoLleno */
	/***********************************************************
	 * Returns an initiailized instance of sArchivoLleno component
	 * 
	 * @return the initialized component instance
	 **********************************************************/
	public StringItem get_sArchivoLleno() {
		if (fullArchiveText == null) {
			fullArchiveText = new StringItem("", "Archivo lleno. Borre algun archivo o elija \"Aceptar\" para borrar la más antigua.");
			fullArchiveText.setFont(get_font1());
		}
		return fullArchiveText;
	} /* end get_sArchivoLleno */
	/*******************************************************************
	 * Returns an initiailized instance of imageajustes component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Image get_imageajustes() {
		if (imgAjustes == null) {
			try {
				imgAjustes = Image.createImage("/images/ajustes.png");
			} /* end try */
			catch (IOException ex) {
				ex.printStackTrace();
			} /* end try */
		} /* end if */
		return imgAjustes;
	} /* end get_imageajustes */
	/*******************************************************************
	 * Returns an initiailized instance of imagepuntosmall component
	 * 
	 * @return the initialized component instance
	 ******************************************************************/
	public Image get_imagepuntosmall() {
		if (imgPuntoSmall == null) {
			try {
				imgPuntoSmall = Image.createImage("/images/item_small.png");
			} /* end try */
			catch (IOException ex) {
				ex.printStackTrace();
			} /* end try */
		} /* end if */
		return imgPuntoSmall;
	} /* end get_imagepuntosmall */
	    public WaitCanvas mWaitCanvas;
	    /**
	     * Unlike the other getters, this builds a new canvas on every call and replaces
	     * mWaitCanvas.
	     */
	    public WaitCanvas get_waitCanvas() {
		      mWaitCanvas = new WaitCanvas();
		      mWaitCanvas.addCommand(get_cancelarCmd());
		      mWaitCanvas.setCommandListener(this);
		    return mWaitCanvas;
	    }

	    /**
	     * Sets the help title and text from from_menu, plus the selected index for menus with
	     * several entries. It always returns helpForm, which must already exist (get_AyudaForm is
	     * called first).
	     */
	    private Form showHelpText(int i){
	    	
	    	switch(from_menu){
	    	case 0:
	    		
	    		
	    		// Index i follows the entries of the main menu.
	    		switch(i){
	    		case 0:
	    			
	    			helpForm.setTitle("Buscar");
	    		    get_stringAlertForm().setText("Puede localizar a las personas que le hayan dado permiso o buscar algún servicio (farmacia, restaurante...) próximo al lugar donde usted se encuentre en cada momento.");
	    		    return helpForm;
	    		    
	    		case 1:
	    			
	    			helpForm.setTitle("Quién me localiza");
	    			get_stringAlertForm().setText("Conozca la lista de los números a los que usted ha dado permiso para que le puedan localizar. Podrá añadir nuevos teléfonos si lo desea.");
	    			return helpForm;
	    			
	    		case 2:
	    			
	    			helpForm.setTitle("Mi estado");
	    			get_stringAlertForm().setText("Conozca y/o modifique sus ajustes horario y disponibilidad para ofrecer la información de su propia localización.");
	    			return helpForm;
	       		    
	    		case 3:
	    			
	    			helpForm.setTitle("Excursión");
	    			get_stringAlertForm().setText("Programe una excursión.");
	    			return helpForm;
	    			
	    		case 4:
	    			
	    			helpForm.setTitle("Archivo");
	    			get_stringAlertForm().setText("Consulte las localizaciones guardadas.");		    			
	    			return helpForm;
	    		    		    		    		    
	    		}
	    	    break;
	    	case 1:
	    		helpForm.setTitle("Buscar personas");
	    		get_stringAlertForm().setText("Seleccione el número de la lista que desee localizar o modificar el alias por el que identificar el número de teléfono. Si se una localización, recibirá en texto el resultado y la opción para visualizarlo en un mapa. Si selecciona Lugar cercano, puede buscar algún servicio (farmacia, restaurante,...) próximo al lugar donde uested se encuentra, y recibirá la información resultante en texto.");
	    		return helpForm;
	    		
	    	case 2:
	    		helpForm.setTitle("Quién me puede localizar");
	    		get_stringAlertForm().setText("Consulte, añada y/o elimine los teléfonos a los que usted dé permiso que le localicen.");
	    		return helpForm;
	    		
	    		
	    	case 3:
	    		/* Indexes follow the order of the settings list */
	    		switch(i){
	    		case 0:
	    			
	    			helpForm.setTitle("Localizable");
	    		    get_stringAlertForm().setText("Seleccione esta opción para permitir que sus localizadores puedan localizarle dentro de los horarios que les tenga asignados.");
	    		    return helpForm;
	    		    
	    		case 1:
	    			
	    			helpForm.setTitle("No localizable");
	    			get_stringAlertForm().setText("Seleccione esta opción para evitar que nadie pueda localizarle.");
	    			return helpForm;
	    			
	    		case 2:
	    			
	    			helpForm.setTitle("Restaurar horario");
	    			get_stringAlertForm().setText("Seleccione esta opción para volver a estar localizable durante las 24 horas del día y los 7 días de la semana.");
	    			return helpForm;
	       		    
	    		case 3:
	    			
	    			helpForm.setTitle("Consultar horario");
	    			get_stringAlertForm().setText("Conozca los horarios en que usted estará localizable por las personas que haya autorizado.");		    			
	    			return helpForm;
	    			
	    		case 4:
	    			helpForm.setTitle("Modificar horario");
	    			get_stringAlertForm().setText("Modifique los parámetros de los horarios dentro de los cuales podrán localizarle los números que usted haya autorizado.");
	    			return helpForm;
	    		    		    		    		    
	    		}
	    	    break;
	    				
	    	// Index i follows the entries of the excursion menu.
	    	case 4:
	    	    switch(i){
	    	    
	    	    case 0:
	    	    	helpForm.setTitle("Iniciar excursión");
	    		    get_stringAlertForm().setText("Establezca la duración de la excursión (3, 6 ó 12 horas).");
	    		    return helpForm;
	    		    
	    	    case 1:
		    	    helpForm.setTitle("Finalizar excursión");
	    			get_stringAlertForm().setText("Interrumpa una excursión en cualquier momento. Una vez interrumpida, no podrá reanudarla, pero sí programar una nueva.");
	    			return helpForm;
	    		    
	    	    case 2: helpForm.setTitle("Ver última excursión");
	    			get_stringAlertForm().setText("Visualice la última excursión realizada.");
	    			return helpForm;
	    	    
	    	    }
	    	    break;
	    	
	    	case 5:helpForm.setTitle("Archivo");
			get_stringAlertForm().setText("Puede volver a visualizar una localización archivada selecionándola. Recuerde que el archivo almacena un máximo de 10 localizaciones y que una vez alcanzado el máximo las localizaciones archivadas sobreescribirán a las localizaciones más antiguas."); return helpForm;	    	
	    	
	    	}
	    	return helpForm;
	    
	    }
	    /**
	     * Sets the error text for the current menu. Only from_menu 2 (adding a locator) has a
	     * message; otherwise the text is left as it was.
	     */
	    private Alert prepareLocatorError(){	    
	    	
	    	switch(from_menu){
	    	
	    	case 2: errorAlert.setString("No es un número de telefono válido, ha de tener 9 dígitos");
	    	return errorAlert;
	    	
	    	}
	    	return errorAlert;
	    
	    }
	    
	private Form helpForm;
	private StringItem helpText;
	private StringItem textoPersonaItem;
	private StringItem textoModHorarioItem;
	private StringItem textoTelefonoItem;
	private StringItem detalleExcursionItem;
	private StringItem textoListaItem;
	private StringItem textoModAliasItem;
	private StringItem textoAgreLocalizadorItem;
	private StringItem textoConfHorarioItem;
	private StringItem textoInExcursionItem;
	private StringItem textoTermExcursionItem;
	private StringItem textoUltExcursionItem;
	private StringItem textoMapaItem;
	private Alert noRegisteredAlert;
	private Alert mapTimeoutAlert;
	private Alert announceAlert;
	private Command yesCommand;
	private Command noCommand;
	private Form fullArchiveForm;
	private StringItem fullArchiveText;
	private Image imgAjustes;
	private Image imgPuntoSmall;
	private List mainMenu;
	private Command optionsCommand;
	private Command helpCommand;
	private Command okRestoreScheduleCmd;
	private Command aboutCommand;
	private Command exitCommand;
	private Alert confirmExitAlert;
	private Command cancelConfirmCommand;
	private Alert aboutAlert;
	private Command backCommand;
	private Command backVerCommand;
	private List locatorList;
	private Command addLocatorCommand;
	private Command removeLocatorCommand;
	private List settingsList;
	private List excursionList;
	private Command mapCommand;
	private Command deleteCommand;
	private Command cancelLocatorCommand;
	private Form searchForm;
	private TextField searchField;
	private Form aliasForm;
	private TextField aliasField;
	private Form locatorForm;
	private TextField locatorField;
	private Alert errorAlert;
	private Alert confirmRemoveAlert;
	private Form archivedForm;
	private StringItem locationText;
	private Form mapForm;
	private Command backMapCommand;
	private Image imgSearchPerson;
	private Image imgSearchService;
	private Image imgSeparator;
	private Image imgBuscar;
	private Image imgLocalizadores;
	private Font defaultFont;
	private Command itemCommand1;
	private Command itemCommand2;
	private Command itemCommand3;
	private Command moreDetailsCommand;
	private Command infoScreenCommand;
	private Form consultForm;
	private Command screenCommand2;
	private Command noLocalizado1;
	private Command acercaMapa;
	private Command alejarMapa;
	private Command screenCommand3;
	private Command itemCommand4;
	private Command modificarAlias;
	private Command itemCommand5;
	private Command itemCommand6;
	private Command itemCommand7;
	private Command itemCommand8;
	private Command salirInfo;
	private Command backCommand2;
	private Command itemCommand10;
	private Command cancelNoLocalizado;
	private Command restaurarHorario1;
	private Command salirInfo1;
	private Form searchPage;
	private Command itemCmdBuscarServicio;
	private Image imgExcursion;
	private ImageItem imgItemSearchService;
	private ImageItem imgSearchService1;
	private Command backCmdVerExcursion;
	private Command okCmdBuscarSvcioBuscar;
	private Command itemCmdRdoSvcioLlamar;
	private Command itemCmdRdoSvcioGuardar;
	private Command backCmdRdoSvcioAtras;
	private Command itemCmdRdoTfnoGuardar;
	private Command itemCmdRdoTfnoVerMapa;
	private Command backCommand3;
	private Command backCmdRdoTfnoAtras;
	private Image imgArchivo;
	private Command okCommand5;
	private Command exitCommand3;
	private Form serviceForm;
	private StringItem serviceText;
	private Command backCommand4;
	private Command backCommand5;
	private Command backCommand6;
	private Command backCommand7;
	private Command backCmdRdoSvcioAtras2;
	private Command backCmdRdoSvcioAtras1;
	private Command backCmdRdoSvcioAtras3;
	private Command itemCmdRdoSvcioLlamar1;
	private Command itemCmdRdoSvcioGuardar1;
	private Form phoneResultForm;
	private Command itemCmdRdoTfnoGuardar1;
	private Command itemCmdRdoTfnoVerMapa1;
	private Command backCmdRdoTfnoAtras1;
	private Alert restoreAlert;
	private Image imgPoint;
	private Command itemCmdVerExcVer;
	private Form excursionDetailForm;
	private Command itemCmdDetalleExcVerMapa;
	private Command backCmdDetalleExcAtras;
	private Form excursionDurationForm;
	private TextField durationField;
	private Command cancelCmdExcDuraCancelar;
	private Command okCmdIniciarExcDurAceptar;
	private Form excursionPhoneForm;
	private TextField excursionPhoneField;
	private Command cancelCmdExcNumCancelar;
	private Command okCmdExcNumAceptar;
	private Alert excursionStartedAlert;
	private Alert excursionFinishedAlert;
	private Command backCmdVerExcAtras;
	private Command itemCmdDetalleExcVerMapa1;
	private Form archiveForm;
	private Command itemCmdArchivoBorrar;
	private Command itemCmdArchivoVerMapa;
	private Command itemCmdArchivoDetalle;
	private Command backCmdArchivoAtras;
	private Form serviceDetailForm;
	private StringItem serviceInfoText;
	private Command itemCmdDetalleSvcioLlamar;
	private Command backDetalleServicio;
	private Form scheduleForm;
	private Command cancelCmdModifHorarioCancelar;
	private Command okCmdModifHorarioAceptar;
	private Command backCmdConsulHorarioAtras;
	private Form contractForm;
	private StringItem contractText;
	private Command okCmdContratoAceptar;
	private Command okCommand6;
	private Command okCommand7;
	private Command cancelCommand1;
	private Command cancelCommand2;
	private Command cancelCommand3;
	private Command cancelCmdContratoCancelar;
	private Alert invalidAliasAlert;
	private Command okCmdValidarAliasAceptar;
	private Command itemCmdArchivoAnadir;
	private Command helpCmdArchivoAyuda;
	private Alert permitLocateAlert;
	private Alert noLocateAlert;
	private Form lastExcursionForm;
	private Command acercarMapa;
	private Command alejarMapa1;
	private Command restaurarMapa;
	private Alert archivedAlert;
	private DateField weekdayFromDate;
	private DateField weekdayToDate;
	private DateField weekendFromDate;
	private DateField weekendToDate;
	private Command okInforPrecio;
	private Alert priceAlert;
	private Command aceptarCmd;
	private Form errorForm;
	private StringItem errorText;
	private Alert okAlert;
	private Alert searchingAlert;
	private Command cancelarCmd;
	private Alert confirmDeleteAlert;
	private Form noConnectionForm;
	private TextField noConnectionField;
	private Form infoListForm;
	private Form infoPersonForm;
	private Form infoAliasForm;
	private Form infoLocatorForm;
	private Form infoScheduleForm;
	private Form infoConfScheduleForm;
	private Form infoInExcursionForm;
	private Form infoTermExcursionForm;
	private Form infoLastExcursionForm;
	private Form infoMapForm;
	private Alert addedAlert;
	private Alert removedAlert;
	private Alert activatedAlert;
	private Alert scheduleChangedAlert;
	private Alert scheduleRestoredAlert;
	private Alert deactivatedAlert;
	/*******************************************************************
	 * initialize the application
	 ******************************************************************/
	public void startApp() {
		// On a resume after a pause the app goes on where it was.
		if (serviceManager != null)
			return;
		// The controller gets the wait canvas so it can show progress during server calls.
		serviceManager = new Controller(get_waitCanvas());
		SplashCanvas splash_canvas = new SplashCanvas();

		Thread splash_thread = new Thread(splash_canvas);// create a new Thread
		splash_thread.start();
		// The splash canvas runs on its own thread. startApp sleeps one second so the splash is
		// visible before initialize replaces the screen.
		Display.getDisplay(this).setCurrent(splash_canvas);
		
		try {
			Thread.sleep(1000);
		} catch (InterruptedException ie) {
			System.out.println(ie.toString());
		}
		// Shows the contract or the main menu, loads the archive and creates the Back command used
		// by the service detail form.
		initialize();
	}
	/*******************************************************************
	 * called to pause the application
	 ******************************************************************/
	public void pauseApp() {
	}
	public void destroyApp(boolean unconditional) {
	}
	/***********************************************************
	 * Refresh the contents of the LocatorList component
	 * @param m a reference to the avaialble component calling this command
	 **********************************************************/
	private void refreshLocatorList(List m) {
		fillLocatorList(m);
	} /* end refreshLocatorList */
	/***********************************************************
	 * Refresh the contents of the BuscarPersona component
	 * @param m a reference to the avaialble component calling this command
	 **********************************************************/
	private void refreshLocatableForm(Form m) {
		fillLocatableForm(m);
	} /* end refreshLocatableForm */
	/***********************************************************
	 * Refresh the contents of the ConsultarHorario component
	 * @param m a reference to the avaialble component calling this command
	 **********************************************************/
	private void refreshScheduleForm(Form m) {
		fillScheduleForm(m);
	} /* end refreshScheduleForm */
	/***********************************************************
	 * Fill the contents of the VerExcursion component
	 * @param m a reference to the avaialble component calling this command
	 **********************************************************/
	private void fillExcursionForm(Form m) {
		// Rebuilds the excursion form. Item 0 is a separator and each entry adds a bullet image
		// and a StringItem. Vista is set to 2 so map and Back use the excursion data.
		Vista =2;
		Contact ed;
		m.deleteAll();
		m.append(new ImageItem("", get_imgLineaSeparador(), Item.LAYOUT_2, ""));
		String idLabel = "Detalles";
		for (int i = 0; i < serviceManager.getContactCount(); i++) {// publicar una a una
			ed = serviceManager.getContact(i);
			m.append(new ImageItem("", get_imagepunto(), Item.LAYOUT_2, ""));
			StringItem n = null;
			// The label is the text cut to at most 25 characters. The full text is shown on the
			// detail screen.
			if ( (ed.text.length()) < 25)
				n = new StringItem(ed.text.substring(0, ed.text.length()), ed.date);
			else
				n = new StringItem(ed.text.substring(0, 25), ed.date);
		
			Command mC0 = new Command(idLabel, Command.ITEM, 1);
			n.addCommand(mC0);
			n.setLayout(Item.LAYOUT_2 | Item.LAYOUT_NEWLINE_AFTER);
			n.setPreferredSize(90, 70);
			m.append(n);
			n.setItemCommandListener(this);
		}
		// Index 2 is the first entry's StringItem (after the separator and its bullet). An empty
		// contact list leaves only item 0, so get(2) has nothing to return.
		m.get(2).setItemCommandListener(this);
	} /* end fillExcursionForm */
	/***********************************************************
	 * Fill the contents of the Localizable Form component
	 * @param m a reference to the avaialble component calling this command
	 **********************************************************/
	private void fillLocatableForm(Form m) {
		// Item 0 is a bullet image and item 1 is the fixed "Lugar cercano:" entry. Locatable
		// numbers follow from index 2.
		m.deleteAll();	m.append(new ImageItem("", get_imagepunto(), Item.LAYOUT_2, ""));
		String idLabel = "Lugar cercano:";
		StringItem n = new StringItem(idLabel, "Buscar lugar");
		Command mC0 = new Command("Selecc.", Command.ITEM, 1);
		n.addCommand(mC0);
		n.setLayout(Item.LAYOUT_2 | Item.LAYOUT_NEWLINE_AFTER);
		n.setPreferredSize(90, 38);
		m.append(n);
		n.setItemCommandListener(this);
		
		
		
		// With emptySearch set, only the "Lugar cercano" entry is shown.
		if (!emptySearch) {
			for (int i = 0; i < serviceManager.getLocatorCount(); i++) {// publicar una a una
			
				Locator ld = serviceManager.getLocator(i);
				

			
				if (ld.kind == "LOCATABLE") {
					m.append(new ImageItem("", get_imagepunto(), Item.LAYOUT_2, ""));
					// The stored value is overwritten with its formatted nine-digit form. Later
					// lookups by item text compare against this formatted value.
					ld.value = FormalizarTlf(ld.value);
					n = new StringItem(ld.detail, ld.value);
					mC0 = new Command("Selecc.", Command.ITEM, 1);
					Command mC1 = new Command("Modificar Alias", Command.ITEM, 1);
					n.addCommand(mC0);
					n.addCommand(mC1);
					n.setLayout(Item.LAYOUT_2 | Item.LAYOUT_NEWLINE_AFTER);
					n.setPreferredSize(90, 38);
					m.append(n);
					n.setItemCommandListener(this);
				} /* end if */
			} /* end for */
			// More than two items means at least one locatable number was appended.
			if (m.size() > 2) {
				m.get(2).setItemCommandListener(this);
			}
		} /* end if */
	} /* end fillLocatableForm */
	/***********************************************************
	 * Fill the contents of the LocatorList component
	 * @param list a reference to the avaialble component calling this command
	 **********************************************************/
	private void fillLocatorList(List list) {
	    
		list.deleteAll();
		for ( int i=0; i<serviceManager.getLocatorCount(); i++) {
			Locator ld;ld = serviceManager.getLocator(i);
			// Only LOCATOR entries are listed. Their stored value is also replaced by the
			// formatted form, so removal later matches the displayed text.
			if ( ld.kind == "LOCATOR" ) {
				ld.value = FormalizarTlf(ld.value);
				list.append(ld.value,get_imagepuntosmall() );
			} 
		} 
	} /* end fillLocatorList */
	/***********************************************************
	 * Fill the contents of the ConsultarHorario component
	 * @param m a reference to the avaialble component calling this command
	 **********************************************************/
	private void fillScheduleForm(Form m) {
		// Writes one item per locator time, labelled with its number. Each timetable adds a line
		// "dayIni a dayFin: timeIni a timeEnd".
		LocatorTime ld;
		
		int n = 0;
		m.deleteAll();
		m.append("Los siguientes números pueden localizarte en estos horarios:\n");
		
		for ( int i=0; i<serviceManager.getLocatorTimeCount(); i++) {

			ld = serviceManager.getLocatorTime(i);
			String texto="";
			
			for ( int j=0; j<ld.count; j++) {
			    
				texto=texto+"\n"+ld.timetables[j].dayIni.toString();
				texto=texto+" a "+ld.timetables[j].dayFin.toString();
				texto=texto+": "+ld.timetables[j].timeIni.toString();
				texto=texto+" a "+ld.timetables[j].timeEnd.toString();
			} /* end for */
			n = m.append(texto);m.get(n).setLabel(ld.time);
			m.get(n).setLayout(Item.LAYOUT_NEWLINE_AFTER );
		
		
			
		} /* end for */
	} /* end fillScheduleForm */
	/**
	 * True when the text has no space character; the empty string also passes.
	 */
	private static boolean noSpaces(String num) {
		return num.indexOf(" ") == -1;
	}
	/**
	 * Shortens a phone number longer than nine characters to the nine characters starting at index
	 * 2, so a prefixed number matches the nine-digit form entered by the user. For example,
	 * "34600111222" (11 characters) becomes "600111222". Values of nine characters or fewer are
	 * returned unchanged.
	 */
	public String FormalizarTlf(String idLabel) {
		String valor = idLabel;
		if (idLabel.length() > 9)
			valor = idLabel.substring(2, 11);
		return (valor);
	} /* end FormalizarTlf */
	/**
	 * Reloads the archive from the database, caches the count and rows, and rebuilds the archive
	 * form. Vista is set to 3.
	 */
	private void refreshArchive() {
		
		Vista = 3;
		archiveCount = database.getLocationCount();
		archiveRows = database.getLocations();
		this.get_Archivo();
		if (archiveForm.size() > 0)
			archiveForm.deleteAll();
		this.get_Archivo().setTitle("Archivos: " + archiveCount);
		/* Append all elements to the archiveForm */
		for (int i = 0; i < archiveCount; i++) {
			archiveForm.append(get_imagepunto());
			StringItem n = new StringItem(archiveRows[i][0], archiveRows[i][1]);
			n.setLayout(Item.LAYOUT_2 | Item.LAYOUT_NEWLINE_AFTER);
			n.setPreferredSize(90, 38);
			archiveForm.append(n);
			Command mC=	  new Command("Detalles",Command.ITEM, 1); 
			n.setDefaultCommand(mC);
			n.addCommand(mC);
			// "Ver Mapa" is added only when the coordinates are not both "0.0". Service results
			// are stored with "0.0".
			if(!(archiveRows[i][3].compareTo("0.0")==0 && archiveRows[i][4].compareTo("0.0")==0)){
			Command mC0 = new Command("Ver Mapa",Command.ITEM, 1); 
			n.addCommand(mC0);
			}

			Command mC1 = new Command("Borrar", Command.ITEM, 1);
			n.addCommand(mC1);
			n.setItemCommandListener(this);

		}
	}private mapa amap;
	
	/**
	 * Returns an initiailized instance of aMapa component.
	 */
	public mapa create_amap(String latitud, String longitud, String extra) {
		
		if(amap==null){
			amap = new mapa( this.getDisplay(),latitud,longitud,extra,false,this);
			amap.setTitle("Mapa");
			amap.addCommand(get_RestaurarMapa());   
			amap.addCommand(get_AcercarMapa());       
			amap.addCommand(get_AlejarMapa());      
			amap.addCommand(get_backCommand1());                                                           
			amap.setCommandListener(this);
		}else{
			amap.setLocation( getDisplay(),latitud, longitud, extra,false);
		}
		
		return amap;
	}
	/**
	 * Returns an initiailized instance of aMapa component.
	 */
	public mapa create_amap(String latitud, String longitud, String extra,int zoom) {
		
		if(amap==null){
			amap = new mapa( this.getDisplay(),latitud,longitud,extra,zoom,false,this);
			amap.setTitle("Mapa");
			amap.addCommand(get_RestaurarMapa());   
			amap.addCommand(get_AcercarMapa());         
			amap.addCommand(get_AlejarMapa());      
			amap.addCommand(get_backCommand1());                                                          
			amap.setCommandListener(this);
		}else{
			amap.setLocation( getDisplay(),latitud, longitud, extra,false);
		}
		
		return amap;
	}
	
	public mapa get_amap() {
			return amap;
	}
	private DradevoDatabase database;
	//Acceso a la base de datos para saber si existe un contrato
	public DradevoDatabase bbddContract;
	/**
	 * Shows the contract form until a contract is recorded, then the main menu.
	 */
	public void ver_Contrato() {
		if(this.bbddContract.hasNoContract()==true){
		getDisplay().setCurrent(get_ContratoDradevo());
		}else {
		getDisplay().setCurrent(get_DradevoPpal());
		}
	
	}
	/**
	 * Returns characters 11-20 of a Date.toString() value, that is "HH:mm:ss" plus the following
	 * space. Input of 20 characters or fewer yields "".
	 */
	public String obtener_hora(String hora){
		String aux="";
		if(hora.length()>20){
			return hora.substring(11,20);
		
		}else  return aux;
	
	}
	/**
	 * Converts a Date.toString() value ("EEE MMM dd HH:mm:ss zzz yyyy") into "HH:mm dd-MM-yyyy".
	 * Characters 11-16 give the time, 8-10 the day, 4-7 the English month abbreviation and the
	 * last four the year. Input of 20 characters or fewer yields "".
	 */
	public String obtener_fecha(String fecha){
		String aux="";
		
		if(fecha.length()>20){
			aux+=fecha.substring(11,16) + " ";
			aux+=fecha.substring(8,10);
			aux+= "-";
		// Maps the three-letter month name to its two-digit number. An unrecognised name adds
		// nothing, so the month part is left out.
		if(fecha.substring(4,7).compareTo("Jan")==0) aux+="01-";
		else if(fecha.substring(4,7).compareTo("Feb")==0)aux+="02-";
		else if(fecha.substring(4,7).compareTo("Mar")==0) aux+="03-";
		else if(fecha.substring(4,7).compareTo("Apr")==0) aux+="04-";
		else if(fecha.substring(4,7).compareTo("May")==0) aux+="05-";
		else if(fecha.substring(4,7).compareTo("Jun")==0) aux+="06-";
		else if(fecha.substring(4,7).compareTo("Jul")==0) aux+="07-";
		else if(fecha.substring(4,7).compareTo("Aug")==0) aux+="08-";
		else if(fecha.substring(4,7).compareTo("Sep")==0) aux+="09-";
		else if(fecha.substring(4,7).compareTo("Oct")==0) aux+="10-";
		else if(fecha.substring(4,7).compareTo("Nov")==0) aux+="11-";
		else if(fecha.substring(4,7).compareTo("Dec")==0) aux+="12-";
		// The year is taken from the last four characters, so this relies on toString() ending
		// with a four-digit year.
		String anio=fecha.substring(fecha.length()-4,fecha.length());
		aux+=anio;
		return aux;
		
		}else  return aux;
		
		
	
	}
	/**
	 * Handles the locator list from the server. The first element equal to errorMarker means
	 * failure, and element 2 holds the message. An empty or null vector means nothing is
	 * registered.
	 */
	public void mostarLista(Vector lists){
	
		if (lists!=null && lists.size()!=0) {
			if (lists.elementAt(0).equals(errorMarker)) {
				this.resultsLoaded = false;
		
				get_textoLista().setText((String) lists.elementAt(2));
				getDisplay().setCurrent(get_fErrorLista());
			} else {
				this.emptySearch = false;
				this.resultsLoaded = true;
				// The received vector replaces the controller's list, and both forms are redrawn
				// from it.
				serviceManager.locators=lists;
				this.refreshLocatableForm(get_Buscar());
				this.refreshLocatorList(get_Localizadores());
				switch (this.pendingMenuTarget) {
					case 0:
						getDisplay().setCurrent(get_Buscar());
						return;
					case 1:
						getDisplay().setCurrent(get_Localizadores());
						return;
					case 2:
						// Now loaded, the menu entry counts the LOCATOR entries before opening settings.
						commandAction(List.SELECT_COMMAND, get_DradevoPpal());
						return;
		
				}
			}
		} else {
			// An empty result still counts as loaded, so later menu visits do not ask the server
			// again.
			this.emptySearch = true;
			this.resultsLoaded = true;
			this.refreshLocatableForm(get_Buscar());

			switch (this.pendingMenuTarget) {
				case 0:
					getDisplay().setCurrent(get_Buscar());
					return;
				case 1:
					getDisplay().setCurrent(get_Localizadores());
					return;
				case 2:
					getDisplay().setCurrent(get_noRegistradoAlert());					
					return;
				}
		
		}
	}
		
	/**
	 * Handles a person lookup. Element 0 is either errorMarker (with the message at index 2) or a
	 * MapPoint with the text, coordinates and map id.
	 */
	public void mostrarPersona(Vector map){
		
		if (!(map == null || map.size() == 0)) {
			
			if (map.elementAt(0).equals(errorMarker)) {
				
				get_textoPersona().setText((String) map.elementAt(2));
				getDisplay().setCurrent(get_fErrorPersona());
				
			} else {
			
		this.lastPerson = (MapPoint) map.elementAt(0);						
		get_textoTelefono().setText(quitar_caracteres(lastPerson.literal));
		 this.lastQueryDate =new Date();
		 // The draft records this result so "Guardar" can archive it. Its date (minute resolution)
		 // is the duplicate key.
		 draftEntry.date = this.obtener_fecha(lastQueryDate.toString());
		 // The archive name is the alias when one is set, otherwise the number.
		 draftEntry.name=(lastLocatable.detail.trim().compareTo("") == 0) ? lastLocatable.value : lastLocatable.detail;
		 draftEntry.text=quitar_caracteres(lastPerson.literal);
		 draftEntry.latitude=quitar_caracteres(lastPerson.xCoord.trim());
		 draftEntry.longitude=quitar_caracteres(lastPerson.yCoord.trim());
		 draftEntry.extra=codigo_pais(quitar_caracteres(lastPerson.mapId));
		 getDisplay().setCurrent(get_RdoTelefono());
		 // Coordinates of "0.0"/"0.0" mean no position, so "Ver Mapa" is removed from the result
		 // screen. Otherwise it is added again.
		 if (lastPerson.xCoord.compareTo("0.0") == 0 && lastPerson.yCoord.compareTo("0.0") == 0) {
				
				detailLatitude = lastPerson.xCoord;
				detailLongitude = lastPerson.yCoord;
				detailExtra = "";
					
				(get_RdoTelefono()).removeCommand(get_itemCmdRdoTfnoVerMapa1());
				
			} else {
				
				(get_RdoTelefono()).addCommand(get_itemCmdRdoTfnoVerMapa1());
				
			} 
		}System.gc();
		} /* end if */
	} public String quitar_caracteres(String cadena) {
		String cadena_retorno = "";
		for (int i = 0; i < cadena.length(); i++) {
			int valor = cadena.charAt(i);
			if (valor >= 32) {
				cadena_retorno = cadena_retorno + cadena.charAt(i);
			}
		}
		return cadena_retorno;
	} /* end quitar caracteres */
	/**
	 * Replaces every "%26" in the string with "&". It then removes one character from the end of
	 * the result for each replacement made. For example, "a%26b%26c" builds "a&b&c" with two
	 * replacements and returns "a&b". A string without "%26" is returned whole.
	 */
	public String codigo_pais(String cadena) {
		String nueva_c = "";
		int ind_ant = 0;
		// Starts at -3 so the first search begins at index 0 (indice + 3).
		int indice = -3;
		int num_pares = 0;
		/* Replaces every "%26" with "&" */
		while ((indice < cadena.length()) && (indice != -1)) {
			ind_ant = indice + 3;
			indice = cadena.indexOf("%26", ind_ant);
			if (indice != -1) {
				num_pares++;
				nueva_c = nueva_c + cadena.substring(ind_ant, indice) + "&";
			} else {
				nueva_c = nueva_c + cadena.substring(ind_ant, cadena.length());
			} /* end if */
		} /* end while */
		
		// num_pares counts the replacements; this many trailing characters are cut from the
		// rebuilt string.
		return nueva_c.substring(0, (nueva_c.length() - num_pares));
	} /* end codigo_pais */

    /**
     * Presenta el resultado de la modificación del alias del localizador.
     */
    public void mostrarModAlias(Vector alias, int currentLocatorIndex) {
    	// Element 0 equal to errorMarker marks failure, with the message at index 2. On success
    	// the alias is stored on the locator at the index found in commandAction.
    	if (alias.elementAt(0).toString().equals(errorMarker)) {
			get_textoModAlias().setText(
					(String) alias.elementAt(2));
			this.aliasError = true;
		} else{
			Locator ar = serviceManager.getLocator(currentLocatorIndex);
			ar.detail = this.newAlias;
			serviceManager.setLocator(serviceManager.getLocator(currentLocatorIndex), currentLocatorIndex);}
		if (!this.aliasError) {
			this.refreshLocatableForm(get_Buscar());
			getDisplay().setCurrent(get_Buscar());
				return;
			}
		getDisplay().setCurrent(get_fErrorModAlias());
		// aliasError is reset after the error screen, so the next rename starts clear.
		this.aliasError = false;
    }

    
    /**
     * Presenta el resultado de la búsqueda del servicio con la
     * correspondiente palabra clave.
     */
    public void mostrarServicio(Vector service) {
		
    	if ((service != null) && (service.size() != 0)) {
			
	    	if (service.elementAt(0).equals(errorMarker)) {
				this.phoneNumber = "";
				(get_RdoServicio()).removeCommand(
						get_itemCmdRdoSvcioLlamar1());
				(get_RdoServicio())
						.removeCommand(get_itemCmdRdoSvcioGuardar1());
				get_stringItem1().setText((String) service.elementAt(2));
				getDisplay().setCurrent(get_RdoServicio());
				return;
			}
	    	
	    	Service contenido;
			contenido = (Service) service.elementAt(0);
	    	
	    	
	    	
			phoneNumber = contenido.phone;
			String texto_salida = "";
			texto_salida += quitar_caracteres(contenido.name) + "\n";
			texto_salida += quitar_caracteres(contenido.phone) + "\n";
			texto_salida += quitar_caracteres(contenido.address) + " "
					+ quitar_caracteres(contenido.city) + "\n";
			get_stringItem1().setText(texto_salida);
			(get_RdoServicio()).addCommand(get_itemCmdRdoSvcioLlamar1());
			(get_RdoServicio()).addCommand(get_itemCmdRdoSvcioGuardar1());
			getDisplay().setCurrent(get_RdoServicio());
			
			// Prepares the draft for archiving. The search text is its name, and "0.0" coordinates
			// mark that it has no map.
			this.lastQueryDate = new Date();
			this.draftEntry.date = this.obtener_fecha(lastQueryDate.toString());
			this.draftEntry.name = get_valor().getString();
			this.draftEntry.text = contenido.name + "\n" + contenido.phone
					+ "\n" + contenido.address + " " + contenido.city + "\n";
			this.draftEntry.latitude = "0.0";
			this.draftEntry.longitude = "0.0";
		
		} /* end if */
	}
			
			
			
	/**
	 * On success, the new number is added to the controller's list as a LOCATOR and appended to
	 * the visible list. No reload from the server is needed.
	 */
	public void mostrarAgregarLocalizador(Vector vector, String element){
		
			if ( !(vector == null) && !(vector.size() == 0) ) {
			if (vector.elementAt(0).equals(errorMarker)) {
				
				get_textoAgreLocalizador().setText((String) vector.elementAt(2)); 
				getDisplay().setCurrent(get_fErrorAgrLocalizador());
				return;
			} /* end if */
			Locator ld;ld = new Locator();
			ld.value = element;ld.kind = "LOCATOR";
			serviceManager.locators.addElement(ld);
			System.gc();
			
			
			this.locatorList.append(element, get_imagepunto());
			Display.getDisplay(this).setCurrent(get_confirmacionAgregado(), this.get_Localizadores());} /* end if */
	}
	
	public void mostrarQuitarLocalizador(Vector vector){
		
		if ( !(vector == null) && !(vector.size() == 0) ) {
	if (vector.elementAt(0).equals(errorMarker)) {
		this.errorReturnTarget = 0; 
		
		get_stringItemFormError().setText((String) vector.elementAt(2));
		getDisplay().setCurrent(get_formError());
		return;
	} /* end if */
	// Finds the removed number by its displayed text among the LOCATOR entries, then deletes it
	// from both the model and the list at the still-selected position.
	int indice = serviceManager.indexOfLocator(this.locatorList
			.getString(this.get_Localizadores().getSelectedIndex()), "LOCATOR");
	serviceManager.locators.removeElementAt(indice);
		this.locatorList.delete(this.get_Localizadores().getSelectedIndex());
	getDisplay().setCurrent(get_confirmacionQuitado(),get_Localizadores());
		} /* end if */
	
	}
	
	/**
	 * On error, errorReturnTarget 1 sends the error form back to settings; on success a timed
	 * alert returns there.
	 */
	public void mostrarLocalizable(Vector result){
		
		if ( !(result == null) && !(result.size() == 0) ) {
			if (result.elementAt(0).equals(errorMarker)) {
				this.errorReturnTarget = 1;
			
				get_stringItemFormError().setText((String) result.elementAt(2));
				getDisplay().setCurrent(get_formError());
			} else {
				
				getDisplay().setCurrent(get_activarLocalizacion(), get_Ajustes());
			} /* end if */
		System.gc();
		} /* end if */
		
		
		
	}
	
	public void mostrarNoLocalizable(Vector result){
		
		if ( !(result == null || result.size() == 0) ) {
			
			if (result.elementAt(0).equals(errorMarker)) {
			this.errorReturnTarget = 2;
				
			get_stringItemFormError().setText((String) result.elementAt(2));
				getDisplay().setCurrent(get_formError());
			} else {
		
				getDisplay().setCurrent(get_localizacionDesactivada(), get_Ajustes());
				
			} /* end if */
			System.gc();
		
			} /* end if */
		
	}
	
	public void mostrarModificarHorario(Vector result){
		
		if ( !(result == null) && !(result.size() == 0) ) {
			
			if (result.elementAt(0).equals(errorMarker)) {
				
				get_textoModHorario().setText((String) result.elementAt(2));
				getDisplay().setCurrent(get_fErrorModHorario());
			} else {
			
				getDisplay().setCurrent(get_horarioModificado(), get_Ajustes());
			
			} /* end if */
		}
		
	}
	
	public void  mostrarRestaurarHorario(Vector result){
		
		if ( !(result == null || result.size() == 0) ) {
			if (result.elementAt(0).equals(errorMarker)) {
				this.errorReturnTarget = 3;
				
				get_stringItemFormError().setText((String) result.elementAt(2));
				getDisplay().setCurrent(get_formError());
			} else {
			
				getDisplay().setCurrent(get_horarioRestaurado(), get_Ajustes());
				
			} /* end if */
		}
		/* end if */
	}
	
	public void mostrarConsultarHorario(Vector locatorTimes) {
		if ( !(locatorTimes == null) && !(locatorTimes.size() == 0) ) {
			if (locatorTimes.elementAt(0).equals(errorMarker)) {

				get_textoConfHorario().setText((String) locatorTimes.elementAt(2));
				getDisplay().setCurrent(get_fErrorConfHorario());
			} else {
				
				// The received schedule replaces the controller's locator times before the form is
				// rebuilt from it.
				serviceManager.locatorTimes=locatorTimes;
				getDisplay().setCurrent(get_ConsultarHorario());
				this.refreshScheduleForm(get_ConsultarHorario());
			}/* end if */
	
			} /* end if */
		

	}

	public void mostarIniciarExcursion(Vector excursionStartedObjects){
		
		if (excursionStartedObjects.elementAt(0).equals(errorMarker)) {
		
			get_textoInExcursion().setText((String) excursionStartedObjects.elementAt(2));
			getDisplay().setCurrent(get_fErrorInExcursion());
		} else {
			
			getDisplay().setCurrent(get_ExcursionIniciada(), get_Excursion());
			
		} 
		/* end if */
	}
	
	public void mostrarTerminarExcursion(Vector excursionFinishedObjects){
		
		if (excursionFinishedObjects.elementAt(0).equals(errorMarker)) {
			
			get_textoTermExcursion().setText((String) excursionFinishedObjects.elementAt(2));
			getDisplay().setCurrent(get_fErrorTermExcursion());
		} else {
		
			
			getDisplay().setCurrent(get_ExcursionFinalizada(), get_Excursion());
			} 
		/* end if */
	}
	
	public void mostrarUltimaExcursion(Vector contacts){
		
		// A null or empty result gets a fixed message. Otherwise the result replaces the
		// controller's contacts and the excursion form is rebuilt.
		if ( !(contacts == null) || !(contacts.size() == 0) ) {
			if ( (contacts == null) || ((contacts.size() == 0))) {
				get_textoUltExcursion().setText("No existe listado de excursión en servidor");
				getDisplay().setCurrent(get_fErrorUltExcursion());
			} else if (!contacts.elementAt(0).equals(errorMarker)) {
			serviceManager.contacts=contacts;
				
				/* Append all elements to the excursionForm */
				
				this.fillExcursionForm(get_VerExcursionForm());
				getDisplay().setCurrent(get_VerExcursionForm());
			} else {
				get_textoUltExcursion().setText((String) contacts.elementAt(2));
				getDisplay().setCurrent(get_fErrorUltExcursion());
			} /* end if */
		} /* end if */
		
		
	}
	
	/**
	 * On success the price text is element 1; on error the message is element 2.
	 */
	public void mostrarInfo(Vector info){

		if (info.elementAt(0).equals(errorMarker)) {
			get_alertInforPrecios().setString((String) info.elementAt(2));
			
	
		} else
			get_alertInforPrecios().setString((String) info.elementAt(1));

		getDisplay().setCurrent(get_alertInforPrecios(), get_DradevoPpal());}

	/**
	 * pos 0 zooms in, 1 zooms out and 2 resets. zoomLevel runs from 0 (closest, "al máximo") to 4
	 * ("al mínimo"), and going past either end only shows a notice. Vista chooses which stored
	 * coordinates are requested again.
	 */
	public void hacer_zoom(int pos){
		
		
		switch (pos) {
		case 0:
			es_mapa = 1;
			if (zoomLevel == 0) {
				get_textoMapa().setText("El zoom se encuentra al máximo");
				getDisplay().setCurrent(get_fAlertMapa());
				return;		
			}
			else {zoomLevel--;
			if(Vista==1){ 
				mapThread = new Thread(create_amap(draftEntry.latitude.trim(), draftEntry.longitude.trim(), draftEntry.extra.trim(),(zoomLevel)));
				
			}else if(Vista==2){
				mapThread = new Thread(create_amap(detailLatitude.trim(), detailLongitude.trim(), detailExtra.trim(),(zoomLevel)));	
				
			} else if(Vista==3){
				mapThread = new Thread(create_amap(archiveLatitude.trim(), archiveLongitude.trim(), archiveExtra.trim(),(zoomLevel)));		
				
			}
			}break;
		case 1:es_mapa = 1;
			if (zoomLevel == 4) {
				get_textoMapa().setText("El zoom se encuentra al mínimo");
				getDisplay().setCurrent(get_fAlertMapa());
				return;
				
			}
			else{

				zoomLevel++;
				if(Vista==1){
					mapThread = new Thread(create_amap(draftEntry.latitude.trim(), draftEntry.longitude.trim(), draftEntry.extra.trim(),(zoomLevel)));
					
				}else if(Vista==2){
					mapThread = new Thread(create_amap(detailLatitude.trim(), detailLongitude.trim(), detailExtra.trim(),(zoomLevel)));
					
				} else if(Vista==3){
					mapThread = new Thread(create_amap(archiveLatitude.trim(), archiveLongitude.trim(), archiveExtra.trim(),(zoomLevel)));
				
				}
			}break;
		case 2:es_mapa = 1;zoomLevel=0;
			if(Vista==1){
				mapThread = new Thread(create_amap(draftEntry.latitude.trim(), draftEntry.longitude.trim(), draftEntry.extra.trim(),(zoomLevel)));
				
			}else if(Vista==2){
				mapThread = new Thread(create_amap(detailLatitude.trim(), detailLongitude.trim(), detailExtra.trim(),(zoomLevel)));
				
			} else if(Vista==3){
				mapThread = new Thread(create_amap(archiveLatitude.trim(), archiveLongitude.trim(), archiveExtra.trim(),(zoomLevel)));
				
			}break;
		// Any other value does nothing.
		default:
			return;
			
		}/* end switch */
		// The map is reactivated and given the new zoom before the request thread starts, so it
		// draws at the new level. The wait canvas shows until it is ready.
		get_amap().activate();
		
		amap.zoom = zoomLevel;
		amap.navigating = false;
		mapThread.start();
		es_mapa = 1;
	
		
		mWaitCanvas.startAnimation();
		getDisplay().setCurrent(mWaitCanvas);
		
	}
	
}/* end gui */
